/*
 * Delegate that shows ChatOpenChatItem rows through ChatRoomViewHolder and hands each holder the
 * two-string openChatListener; the holder decides when and with which strings to call it.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatRoomViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem

class ChatOpenChatAdapter(private val openChatListener: (String, String) -> Unit) :
    AdapterDelegate<List<Any>>() {

    /**
     * One listener instance is shared by every holder this delegate creates.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ChatRoomViewHolder(
        parent.inflate(LayoutRes.item_chat_open_chat),
        openChatListener
    )

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatOpenChatItem

    /**
     * Relies on the manager binding only holders this delegate created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChatRoomViewHolder).bind(items[position] as ChatOpenChatItem)
    }
}
