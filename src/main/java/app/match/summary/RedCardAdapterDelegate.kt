/*
 * Adapter delegate for red card rows. It claims MatchSummaryRedCardEventModel items, inflates
 * LayoutIds.RED_CARD_ITEM into a RedCardViewHolder and binds the whole model, ignoring payloads.
 * The casts rely on isForViewType having matched first.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class RedCardAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RedCardViewHolder(parent.inflate(LayoutIds.RED_CARD_ITEM))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchSummaryRedCardEventModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as RedCardViewHolder).bind(items[position] as MatchSummaryRedCardEventModel)
    }
}
