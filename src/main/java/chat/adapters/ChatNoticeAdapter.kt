/*
 * Delegate that shows ChatNoticeItem rows in the notice layout through DecorationChatViewHolder.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.DecorationChatViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes
import etalon.sports.ru.chat.domain.model.ChatNoticeItem

class ChatNoticeAdapter : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DecorationChatViewHolder(
            parent.inflate(LayoutRes.item_chat_notice)
        )

    /**
     * Matches by class alone, so every ChatNoticeItem lands here regardless of its content.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatNoticeItem

    /**
     * Payloads are ignored, so a partial change notification binds the whole item again.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as DecorationChatViewHolder).bind(items[position] as ChatNoticeItem)
    }
}
