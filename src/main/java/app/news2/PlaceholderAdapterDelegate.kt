package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import o9.d_2

class PlaceholderAdapterDelegate : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent.inflate(RLayout.item_feed_placeholder))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return (items[position] is FeedPlaceholder)
    }

    /**
     * Binds nothing, because no data from the FeedPlaceholder item is shown.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
    }
}
