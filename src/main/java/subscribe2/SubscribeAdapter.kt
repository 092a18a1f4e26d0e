package subscribe2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import o9.d_2

class SubscribeAdapter(
    private val buySubscribeListener: () -> Unit,
    private val analyticsEvent: (Map<String, Any?>) -> Unit
) : d_2<List<Any>>() {
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is SubscribeModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        SubscribeViewHolder(parent.inflate(RLayout.item_news_subscribe_disable_ads), buySubscribeListener)

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as SubscribeViewHolder).bind(items[position] as SubscribeModel)

    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if(holder is SubscribeViewHolder) {
            // Sent on every call for a SubscribeViewHolder, so repeated calls for the same holder
            // send repeated "show" events.
            analyticsEvent(AnalyticsEvent.SUBSCRIBE_POPUP.buildSingle("show"))
        }
    }
}
