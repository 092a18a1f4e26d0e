package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import o9.d_2
import belnemex.OtherBelneMexEntity

class MatchSummaryLeadersDelegate :
    d_2<List<Any>>() {

    override fun a(items: List<Any>, position: Int): Boolean {
        // Matches OtherBelneMexEntity items, bound by TourSummaryViewHolder into the leaders
        // layout; the casts in b rely on this.
        return items[position] is OtherBelneMexEntity
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return TourSummaryViewHolder(
            parent.inflate(
                LayoutIds.MATCH_SUMMARY_LEADERS
            )
        )
    }

    /**
     * Payloads are ignored; each bind is a full rebind.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TourSummaryViewHolder).bind(items[position] as OtherBelneMexEntity)
    }
}
