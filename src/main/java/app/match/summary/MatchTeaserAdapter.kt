/*
 * Adapter delegate for teasers of matches not yet played, bound with FutureMatchTeaserViewHolder.
 * It claims only MatchSummaryTeaserModel items whose status is NOT_STARTED or NEXT. Each time such
 * a holder attaches to the window, it reports the betting display to the listener and sends a VIEW
 * event to the item's ad, if one is present.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ads4.AdEventType
import ads4.BettingAdType
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus

class MatchTeaserAdapter(
    private val onMatchBigTeaserListener: (matchTeaserModel: MatchSummaryTeaserModel) -> Unit,
    private val customAdBettingClickListener: (url:String) -> Unit,
    private val onShowBettingListener: (status: MatchStatus, type: BettingAdType) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchTeaserViewHolder(
            parent.inflate(LayoutIds.item_future_match_teaser),
            onMatchBigTeaserListener,
            customAdBettingClickListener
        )
    }

    /**
     * This runs on every attach, including when a row scrolls back into view, so both callbacks
     * can fire many times for the same item.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FutureMatchTeaserViewHolder) {
            onShowBettingListener(holder.item.status, BettingAdType.BET_AND_WATCH)
            holder.item.ad?.eventListener?.invoke(AdEventType.VIEW)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Teasers with any other status fall through to false and are left for other delegates.
        if (item is MatchSummaryTeaserModel) {
            return item.status == MatchStatus.NOT_STARTED || item.status == MatchStatus.NEXT
        }
        return false
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FutureMatchTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
    }
}
