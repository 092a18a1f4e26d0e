/*
 * Shows a custom native ad row. bind copies the call-to-action text, title, main text and logo
 * from a CustomAdModel, plus optional text and button colours. A tap on the call-to-action label
 * sends the ad URL to the click callback and a CLICK event to the model's own listener.
 */
package app.chat.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads4.AdEventType
import app.layout.ItemChatCustomAdBinding
import app.nativead.CustomAdModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage

class CustomAdViewHolder(
    view: View,
    chatCustomAdClick: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {}

    lateinit var model: CustomAdModel

    /**
     * 8 dp in whole pixels. At density 2.0 this is 16 px.
     */
    private val cornerRadius = (8 * view.context.getResources().getDisplayMetrics().density).toInt()

    private val viewBinding: ItemChatCustomAdBinding by viewBinding(ItemChatCustomAdBinding::bind)

    init {
        viewBinding.titleLabel.setOnClickListener {
            // A null url is passed on as an empty string.
            chatCustomAdClick.invoke(model.url ?: "")

            model.eventListener.invoke(AdEventType.CLICK)
        }
    }

    fun bind(model: CustomAdModel) {
        this.model = model

        with(viewBinding) {
            titleLabel.text = model.ctaText

            // Applied only when the string is non-empty. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (!model.textColor.isNullOrEmpty()) {
                titleLabel.setTextColor(Color.parseColor(model.textColor))
            }

            subtitleLabel.text = model.title
            captionLabel.text = model.mainText

            if (!model.buttonColor.isNullOrEmpty()) {
                titleLabel.background = GradientDrawable().apply {
                    setColor(Color.parseColor(model.buttonColor))
                    // The label's name refers to this holder's pixel value, not the drawable's
                    // setter.
                    setCornerRadius(this@CustomAdViewHolder.cornerRadius.toFloat())
                }
            }

            imgAvatar.loadImage(model.logo)
        }
    }
}
