package ui.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.Layouts
import etalon.sports.ru.extension.inflate
import o9.d_2

class MixedItemAdapter : d_2<List<Any>>() {
    override fun a(items: List<Any>, position: Int): Boolean {
        // True only when the element at this position is a LoadingItem; any other element gives
        // false.
        return items[position] is LoadingItem
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder made here wraps the loading layout.
        return ItemHolder(parent.inflate(Layouts.loading))
    }
}
