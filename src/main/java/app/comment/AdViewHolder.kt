/*
 * Shows a custom native ad row with a title, main text, logo and call-to-action button, and styles
 * the button from optional colour strings. The click listener set once in init reads the model
 * stored by the latest bind, so bind must run before any click. A click calls the supplied
 * listener and also sends a CLICK event through the model's own event listener.
 */
package app.comment

import ads4.AdEventType
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nativead.CustomAdModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.comment.databinding.ItemCommentCustomAdBinding
import etalon.sports.ru.extension.loadImage

class AdViewHolder(
    view: View,
    clickListener: (model: CustomAdModel) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Eight density-independent pixels turned into whole pixels, for example 16 at a density of 2.
     */
    private val cornerRadius =
        (8 * view.context.resources.displayMetrics.density).toInt()

    private val viewBinding: ItemCommentCustomAdBinding by viewBinding(ItemCommentCustomAdBinding::bind)

    init {
        viewBinding.button.setOnClickListener {
            clickListener.invoke(model)
            model.eventListener.invoke(AdEventType.CLICK)
        }
    }

    lateinit var model: CustomAdModel

    fun bind(item: CustomAdModel) {
        model = item

        viewBinding.button.text = item.ctaText
        if (!item.buttonTextColor.isNullOrEmpty()) viewBinding.button.setTextColor(Color.parseColor(item.buttonTextColor))

        viewBinding.description.text = item.mainText
        viewBinding.title.text = item.title

        if (!item.buttonColor.isNullOrEmpty()) {
            viewBinding.button.background = GradientDrawable().apply {
                setColor(Color.parseColor(item.buttonColor))
                cornerRadius = this@AdViewHolder.cornerRadius.toFloat()
            }
        }

        viewBinding.imgAvatar.loadImage(item.logo)
    }

    companion object
}
