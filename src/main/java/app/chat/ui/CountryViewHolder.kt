/*
 * Shows one country row in a RecyclerView and reports taps on it. The holder binds its item view
 * once. `bind` stores the latest model, and the click listener set in init reads that stored
 * model, so `bind` must run before the row is tapped.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.RDrawable
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.ui.databinding.ItemCountryListBinding
import com.bumptech.glide.request.RequestOptions

class CountryViewHolder(view: View, countrySelectListener: (CountryModel) -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate: ViewBindingProperty<CountryViewHolder, ItemCountryListBinding> = viewBinding(ItemCountryListBinding::bind)
    private val binding: ItemCountryListBinding by viewBindingDelegate

    private lateinit var model: CountryModel
    /**
     * Two density-independent pixels in device pixels, used as the flag's corner radius; for
     * example, density 2.75 gives 5.5, truncated to 5.
     */
    private var imagePadding: Int = (view.context.resources.displayMetrics.density * 2).toInt()

    init {
        binding.root.setOnClickListener { onRootClick(countrySelectListener, this, it) }
    }

    private fun onRootClick(countrySelectListener: (CountryModel) -> Unit, viewHolder: CountryViewHolder, view: View) {
        countrySelectListener.invoke(viewHolder.model)
    }


    fun bind(model: CountryModel) {
        this.model = model
        with(binding) {
            if (model.name.isNotEmpty()) {
                textCountry.text = model.name
            } else {
                textCountry.text = ""
            }

            val picUrl = model.picture?.url
            with(imgFlag) {
                // A missing picture URL hides the flag view.
                this.visibility = if (picUrl != null) View.VISIBLE else View.GONE
                loadImage(picUrl, RequestOptions().apply { transform(RoundedCorners(imagePadding)) })
            }
            // Puts the popular icon at the end of the text; passing 0 clears any icon left over
            // from a row bound earlier.
            textCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (model.isPopular) RDrawable.icPopular else 0, 0)
        }
    }

    companion object
}
