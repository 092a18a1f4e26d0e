/*
 * Delegate that renders ChatSystemItem rows in the system-message layout through
 * ChatRoomLabelViewHolder.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatRoomLabelViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes
import etalon.sports.ru.chat.domain.model.ChatSystemItem

class ChatSystemMessageAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatRoomLabelViewHolder(
            parent.inflate(LayoutRes.item_chat_system_message)
        )
    }

    /**
     * Matches by class alone, so every ChatSystemItem comes here and no other item does.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatSystemItem

    /**
     * Payloads are ignored; every bind, including a partial change, passes the whole item to bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChatRoomLabelViewHolder).bind(items[position] as ChatSystemItem)
    }
}
