/*
 * Claims list positions that hold a SubscribeModel and builds a SubscribeViewHolder whose button
 * calls buySubscribeListener. Each bind copies the model's text onto that button. When such a
 * holder is attached to the window, a show event from AnalyticsEvent.SUBSCRIBE_POPUP goes to
 * analyticsEvent. A row is attached again each time it scrolls back into view, so one card can
 * send the event several times.
 */
package subscribe2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SubscribeAdapter(
    private val buySubscribeListener: () -> Unit,
    private val analyticsEvent: (Map<String, Any?>) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SubscribeModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubscribeViewHolder(parent.inflate(RLayout.item_news_subscribe_disable_ads), buySubscribeListener)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as SubscribeViewHolder).bind(items[position] as SubscribeModel)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if(holder is SubscribeViewHolder) {
            analyticsEvent(AnalyticsEvent.SUBSCRIBE_POPUP.buildSingle("show"))
        }
    }
}
