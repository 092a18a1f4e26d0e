/*
 * Adapter delegate for loading rows. It claims positions that hold a LoadingItem and inflates
 * Layouts.loading for them. It binds nothing, because the row carries no data.
 */
package ui.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.Layouts
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MixedItemAdapter : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Returns false for other item types, so another registered delegate can take them.
        return items[position] is LoadingItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemHolder(parent.inflate(Layouts.loading))
    }
}
