package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import app.match.LayoutIds
import o9.d_2

class MatchSummaryLabelDelegate : d_2<List<Any>>() {

    /**
     * Selects only MatchSummaryLabelModel items, so the cast in the binding override holds.
     */
    override fun a(items: List<Any>, position: Int) =
        items[position] is MatchSummaryLabelModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryLabelViewHolder(parent.inflate(LayoutIds.itemMatchSummaryLabel))
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as MatchSummaryLabelViewHolder).bind(items[position] as MatchSummaryLabelModel)
    }
}
