/*
 * Claims teaser models whose status is cancelled or postponed and shows them in the
 * cancelled-teaser layout, handing the click listener to the view holder it creates. Binding casts
 * the row and forwards the model to that holder's bind.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CancelledMatchTeaserDelegate(
    private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    // Whether the item at [position] belongs to this delegate.
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is MatchSummaryTeaserModel) {
            // Only these two statuses match, so a teaser with any other status, such as a result,
            // is left for another delegate.
            return item.status == MatchStatus.CANCELLED || item.status == MatchStatus.POSTPONED
        }
        return false
    }

    // Creates the view holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CancelledMatchViewHolder(parent.inflate(LayoutIds.item_match_summary_cancelled_teaser), onMatchBigTeaserListener)
    }

    // Binds the item at [position].
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as CancelledMatchViewHolder).bind(items[position] as MatchSummaryTeaserModel)
    }
}
