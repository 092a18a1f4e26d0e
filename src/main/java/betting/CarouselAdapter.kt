package betting

import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import android.view.ViewGroup
import betting2.BettingCarouselItem
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Shows one BettingCarouselItem as a horizontal carousel and passes the click and analytics
 * callbacks on to each carousel holder.
 */
class CarouselAdapter(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit,
) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingCarouselViewHolder(
            parent.inflate(R.layout.item_betting_carousel),
            onClickBettingListener,
            analyticsEvent,
        )
    }

    override fun a(items: List<Any>, i: Int): Boolean {
        return items[i] is BettingCarouselItem
    }

    override fun b(
        items: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BettingCarouselViewHolder).bind(items[i] as BettingCarouselItem)
    }

    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        when (holder) {
            is BettingCarouselViewHolder -> {
                // Sent each time this runs for a carousel holder, unlike the switch event, which a
                // holder sends at most once.
                analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.buildSingle("show"))
            }
        }
    }
}
