package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * One item renders all red cards in its list through a RedCardViewHolder.
 */
class RedCardAdapterDelegate : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = RedCardViewHolder(parent.inflate(LayoutIds.RED_CARD_ITEM))

    override fun a(items: List<Any>, position: Int) = items[position] is MatchSummaryRedCardEventModel

    /**
     * The casts rely on a matching only MatchSummaryRedCardEventModel and c creating a
     * RedCardViewHolder.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as RedCardViewHolder).bind(items[position] as MatchSummaryRedCardEventModel)
    }
}
