package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import o9.d_2

class MatchSummaryDiscussDelegate(
    private val discussListener: () -> Unit
) : d_2<List<Any>>() {

    /**
     * Claims any Repository item; the unchecked casts in b depend on this check.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is Repository
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // discussListener is handed to every DiscussViewHolder created here.
        return DiscussViewHolder(
            parent.inflate(LayoutIds.MATCH_SUMMARY_DISCUSS),
            discussListener
        )
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DiscussViewHolder).bind(items[position] as Repository)
    }
}
