/*
 * Renders ReactionItem entries of a mixed List<Any> with the item_chat_message layout, in a
 * ChatMessageViewHolder. Five callbacks are stored and passed to each created holder, covering
 * opening a chat message, adding a reaction, opening a profile, notification analytics and opening
 * URLs. isForViewType matches ReactionItem, and onBindViewHolder casts the holder and the item to
 * match, then binds them, ignoring payloads.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatMessageItem
import app.chat.ui.ChatMessageViewHolder
import app.feed.items.NotificationModel
import app.feed.items.ReactionItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ReactionItemDelegate(
    private val onOpenChatMessageListener: (chatMessageItem: ChatMessageItem, shouldCollapse: Boolean) -> Unit,
    private val onAddReactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (NotificationModel, Boolean) -> Unit,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatMessageViewHolder(
            parent.inflate(R.layout.item_chat_message),
            onOpenChatMessageListener,
            onAddReactionListener,
            onOpenProfileListener,
            onSendOpenNotificationAnalytics,
            onOpenUrl
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ReactionItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChatMessageViewHolder).bind(items[position] as ReactionItem)
    }
}
