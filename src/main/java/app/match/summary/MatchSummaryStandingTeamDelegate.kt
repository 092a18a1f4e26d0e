/*
 * Adapter delegate that claims SummaryStatisticStandingLineEntity items, inflates the standing
 * team row into a MatchSummaryStandingTeamViewHolder and binds the entity to it. The cast in
 * onBindViewHolder is valid because the delegate manager checks isForViewType for the same
 * position before handing the item here.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import sports.model.SummaryStatisticStandingLineEntity

class MatchSummaryStandingTeamDelegate :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryStatisticStandingLineEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryStandingTeamViewHolder(
            parent.inflate(
                LayoutIds.MATCH_SUMMARY_STANDING_TEAM
            )
        )
    }

    /**
     * Payloads are ignored, so each bind rewrites the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryStandingTeamViewHolder).bind(items[position] as SummaryStatisticStandingLineEntity)
    }
}
