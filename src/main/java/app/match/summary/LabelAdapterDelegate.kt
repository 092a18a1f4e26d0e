package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Matches ResultViewHolder items and shows them in a LabelViewHolder.
 */
class LabelAdapterDelegate: d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        LabelViewHolder(parent.inflate(LayoutIds.LABEL_ITEM))

    override fun a(items: List<Any>, position: Int) = items[position] is ResultViewHolder

    /**
     * The casts rely on a matching only ResultViewHolder and c creating a LabelViewHolder.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as LabelViewHolder).bind(items[position] as ResultViewHolder)
    }
}
