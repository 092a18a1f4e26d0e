/*
 * Adapter delegate that matches MatchSummaryLivePenaltyShootoutModel items and shows them in a
 * MatchSummaryPenaltyShootoutViewHolder inflated from the penalty shootout layout. The player
 * click callback from the constructor is handed to each holder it creates. That holder calls it
 * with the tapped event's player, which may be null.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import sports.model.StatisticPlayerEntity

class MatchSummaryPenaltyShootoutDelegate(
    private val onPlayerClickListener: (StatisticPlayerEntity?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchSummaryLivePenaltyShootoutModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryPenaltyShootoutViewHolder(
            parent.inflate(
                LayoutIds.MATCH_SUMMARY_PENALTY_SHOOTOUT
            ),
            onPlayerClickListener
        )
    }

    /**
     * Payloads are ignored; each bind passes the full model, and the holder rebuilds its views
     * from it.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryPenaltyShootoutViewHolder).bind(items[position] as MatchSummaryLivePenaltyShootoutModel)
    }
}
