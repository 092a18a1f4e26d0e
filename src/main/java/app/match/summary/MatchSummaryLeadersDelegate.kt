/*
 * Adapter delegate that sends OtherBelneMexEntity items to a TourSummaryViewHolder inflated from
 * the leaders layout. Work is split: onCreateViewHolder only inflates, and the entity reaches the
 * holder in onBindViewHolder each time the position is bound, so a recycled holder is refilled
 * with new data.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import belnemex.OtherBelneMexEntity

class MatchSummaryLeadersDelegate :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches OtherBelneMexEntity items, bound by TourSummaryViewHolder into the leaders
        // layout; the casts in b rely on this.
        return items[position] is OtherBelneMexEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TourSummaryViewHolder(
            parent.inflate(
                LayoutIds.MATCH_SUMMARY_LEADERS
            )
        )
    }

    /**
     * Payloads are ignored, so partial updates redraw the whole item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TourSummaryViewHolder).bind(items[position] as OtherBelneMexEntity)
    }
}
