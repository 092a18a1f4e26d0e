/*
 * Shows section label rows: it claims MatchSummaryLabelModel items, inflates the label layout and
 * passes each model to MatchSummaryLabelViewHolder.bind.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import app.match.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchSummaryLabelDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is MatchSummaryLabelModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryLabelViewHolder(parent.inflate(LayoutIds.itemMatchSummaryLabel))
    }

    /**
     * Payloads are not consulted, so every bind resets both text and background.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as MatchSummaryLabelViewHolder).bind(items[position] as MatchSummaryLabelModel)
    }
}
