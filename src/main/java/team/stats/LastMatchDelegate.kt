/*
 * Adapter delegate that claims positions holding a LastMatchesItem, inflates the last-match layout
 * into a LastMatchViewHolder and hands it the item. Payloads are ignored, so every bind is a full
 * bind.
 */
package team.stats

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class LastMatchDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LastMatchViewHolder(parent.inflate(LayoutIds.LAST_MATCH))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is LastMatchesItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as LastMatchViewHolder).bind(items[position] as LastMatchesItem)
    }
}
