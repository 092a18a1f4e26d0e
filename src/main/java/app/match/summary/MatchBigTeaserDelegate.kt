/*
 * Claims teaser models with result status and shows them as a finished-match teaser, with the
 * click listener going to the MatchResultTeaserViewHolder built here.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchBigTeaserDelegate(
    private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    // Whether the item at [position] belongs to this delegate.
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Both the type and the status must match; cancelled or postponed teasers go to
        // CancelledMatchTeaserDelegate instead, so the two never claim the same row.
        return items[position] is MatchSummaryTeaserModel && (items[position] as MatchSummaryTeaserModel).status == MatchStatus.RESULT
    }

    // Creates the view holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchResultTeaserViewHolder(parent.inflate(LayoutIds.item_match_summary_result_teaser), onMatchBigTeaserListener)
    }

    // Binds the item at [position].
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MatchResultTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
    }
}
