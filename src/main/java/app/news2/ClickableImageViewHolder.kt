/*
 * Shows a clickable ad image. bind stores the ad, then hides the image view when the ad has no
 * image, or loads the image URL with Glide. The click listener is set once when the holder is
 * built and reads model at click time, so after a rebind each click passes the current ad to the
 * callback and then sends a CLICK event.
 */
package app.news2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ads4.AdEventType
import app.nativead.CustomAdModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemNewsImageBinding

class ClickableImageViewHolder(
    view: View,
    clickListener: (CustomAdModel) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private fun onItemClick(listener: (CustomAdModel) -> Unit, viewHolder: ClickableImageViewHolder, view: View) {
        listener(viewHolder.model)
        viewHolder.model.eventListener.invoke(AdEventType.CLICK)
    }

    /**
     * Set by bind. A click or attach before the first bind throws, because the field is lateinit.
     */
    lateinit var model: CustomAdModel

    private val viewBinding: ItemNewsImageBinding by viewBinding(ItemNewsImageBinding::bind)

    init {
        viewBinding.imgNews.setOnClickListener { onItemClick(clickListener, this, it) }
    }

    private fun loadImage(image: ImageView, url: String) {
        Glide.with(image).load(url).into(image)
    }

    fun bind(item: CustomAdModel) {
        model = item
        viewBinding.apply {
            val photo = model.image ?: ""
            if (photo.isEmpty()) imgNews.visibility = View.GONE
            else {
                imgNews.visibility = View.VISIBLE
                loadImage(imgNews, photo)
            }
        }
    }
}
