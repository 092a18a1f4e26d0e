/*
 * Delegate that draws each ChatDividerItem as a fixed layout with no per-item data.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.EmptyViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes
import etalon.sports.ru.chat.domain.model.ChatDividerItem

class ChatDividerAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(
            parent.inflate(LayoutRes.item_chat_divider)
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatDividerItem

    /**
     * Nothing is bound: the holder keeps only the inflated view, so every divider looks the same
     * whatever the item holds.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // empty view holder
    }
}
