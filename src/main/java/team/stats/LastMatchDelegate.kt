package team.stats

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Handles positions holding LastMatchesItem. Payloads are ignored, so every bind is a full bind.
 */
internal class LastMatchDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = LastMatchViewHolder(parent.inflate(LayoutIds.LAST_MATCH))

    override fun a(items: List<Any>, position: Int): Boolean = items[position] is LastMatchesItem

    /**
     * The cast is valid only because c always creates a LastMatchViewHolder.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as LastMatchViewHolder).bind(items[position] as LastMatchesItem)
    }
}
