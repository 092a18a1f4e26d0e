/*
 * Shows ChatSummaryItem entries from a mixed List<Any> in the item_notification layout, inside a
 * ChatLikeNotificationHolder. Each created holder gets the profile, chat-message and analytics
 * callbacks. onBindViewHolder casts the holder and the item, which is valid because isForViewType
 * matches only ChatSummaryItem.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatMessageItem
import app.chat.ui.ChatLikeNotificationHolder
import app.feed.items.ChatSummaryItem
import app.feed.items.NotificationModel
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChatSummaryDelegate(
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenChatMessageListener: (
        chatMessageItem: ChatMessageItem,
        shouldCollapse: Boolean
    ) -> Unit,
    private val onSendOpenNotificationAnalytics: (NotificationModel, Boolean) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatLikeNotificationHolder(
            parent.inflate(R.layout.item_notification),
            onOpenProfileListener,
            onOpenChatMessageListener,
            onSendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatSummaryItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChatLikeNotificationHolder).bind(items[position] as ChatSummaryItem)
    }
}
