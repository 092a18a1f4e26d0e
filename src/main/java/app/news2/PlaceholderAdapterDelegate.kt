/*
 * Shows every FeedPlaceholder item with an EmptyViewHolder over the feed placeholder layout.
 * Binding is empty, so the inflated layout is shown as it is.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.EmptyViewHolder
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PlaceholderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent.inflate(RLayout.item_feed_placeholder))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is FeedPlaceholder)
    }

    /**
     * Position and payloads are ignored, so every placeholder looks the same.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
    }
}
