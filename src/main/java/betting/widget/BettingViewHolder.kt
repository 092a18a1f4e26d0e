/*
 * Renders one bookmaker entry: a logo, a two-part bonus label and a tinted background, and it
 * reports clicks. bind stores the model so that the click listener, set once in init, reads
 * whichever model was bound last on a recycled view.
 */
package betting.widget

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import betting2.BettingBookmakerModel as BookmakerModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.databinding.ItemBettingWidgetBinding
import etalon.sports.ru.extension.boldTitle
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.setBoldRange

class BettingViewHolder(
    view: View,
    onClickBettingListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemBettingWidgetBinding::bind)
    /**
     * Must be assigned by bind before any click reaches the listener, or reading it throws.
     */
    private lateinit var model: BookmakerModel

    init {
        // The listener is set once per holder, not on each bind, so it reads the model field at
        // click time rather than capturing one model.
        itemView.setOnClickListener {
            onClickBettingListener(model.url)
            analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL_CLICK.buildSingle(model.url))
        }
    }

    fun bind(model: BookmakerModel) {
        this.model = model
        viewBinding.apply {
            imgLogo.loadImage(model.logo.url)

            val builder = SpannableStringBuilder()
            builder.append(model.bonusButton)
            builder.boldTitle()
            builder.append(model.bonusButtonText)
            // The range covers only the appended bonusButtonText, e.g. "Bonus" (5 chars) plus
            // "100%" (4) gives 5 to 9.
            builder.setBoldRange(
                model.bonusButton.length,
                model.bonusButton.length + model.bonusButtonText.length
            )
            textView.text = builder

            DrawableCompat.setTint(
                backgroundView.background,
                Color.parseColor(model.secondaryColor)
            )
        }
    }
}
