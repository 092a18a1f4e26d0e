/*
 * Adapter delegate that claims list positions holding a MatchSummaryDescriptionModel, inflates the
 * description layout and hands the model to MatchSummaryDescriptionViewHolder. The delegate
 * manager asks isForViewType about a position before binding it, which is what makes the casts in
 * onBindViewHolder hold.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchSummaryDescriptionDelegate :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchSummaryDescriptionModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryDescriptionViewHolder(
            parent.inflate(
                LayoutIds.MATCH_SUMMARY_DESCRIPTION
            )
        )
    }

    /**
     * Payloads are ignored, so every bind, partial updates included, redraws the item from the
     * whole model.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryDescriptionViewHolder).bind(items[position] as MatchSummaryDescriptionModel)
    }
}
