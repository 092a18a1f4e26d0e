/*
 * Adapter delegate that draws each BettingCarouselItem in a mixed List<Any> as a horizontal
 * carousel row. It creates a BettingCarouselViewHolder and passes the click and analytics
 * callbacks down to it. Each attach of such a holder reports a "show" event for BETTING_CAROUSEL.
 */
package betting

import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import android.view.ViewGroup
import betting2.BettingCarouselItem
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.x90live.fcbarcelona2018.R

class CarouselAdapter(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingCarouselViewHolder(
            parent.inflate(R.layout.item_betting_carousel),
            onClickBettingListener,
            analyticsEvent,
        )
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is BettingCarouselItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BettingCarouselViewHolder).bind(items[i] as BettingCarouselItem)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is BettingCarouselViewHolder -> {
                // Unlike the holder's "switch" event, this one has no flag. Every reattach reports
                // another "show".
                analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.buildSingle("show"))
            }
        }
    }
}
