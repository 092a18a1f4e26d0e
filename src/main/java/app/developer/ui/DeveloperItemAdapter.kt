package app.developer.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import devmenu.R
import etalon.sports.ru.extension.inflate
import o9.d_2

class DeveloperItemAdapter : d_2<List<Any>>() {

    /**
     * True only for TextElement entries; any other item type at this position returns false.
     */
    override fun a(items: List<Any>, position: Int) = items[position] is TextElement

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        ResetViewHolder(parent.inflate(R.layout.item_developer_reset))

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
