package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import o9.d_2
import sports.model.SummaryStatisticStandingLineEntity

class MatchSummaryStandingTeamDelegate :
    d_2<List<Any>>() {

    /**
     * Matches the raw sports entity rather than a summary model; the casts in b assume this same
     * type.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryStatisticStandingLineEntity
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryStandingTeamViewHolder(
            parent.inflate(
                LayoutIds.MATCH_SUMMARY_STANDING_TEAM
            )
        )
    }

    /**
     * Payloads are ignored; the whole row is rebound.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryStandingTeamViewHolder).bind(items[position] as SummaryStatisticStandingLineEntity)
    }
}
