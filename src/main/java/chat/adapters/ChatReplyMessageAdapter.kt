/*
 * Takes ChatMessageItem rows that reply to another message and whose author isUserContent rejects.
 * It builds ReplyViewHolder with both the reply-click and the report listeners, while the
 * own-reply delegate passes no report listener.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ReplyViewHolder
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes

/**
 * Адаптер сообщений с реплаями на кого-то
 */
class ChatReplyMessageAdapter(
    private val isUserContent: (userId: String?) -> Boolean,
    private val longTapListener: (ChatMessageItem, Int) -> Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val replyClickListener: (String?) -> Unit,
    private val onOpenProfileListener: (String?) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val reportUserListener: (String?) -> Unit,
) : AdapterDelegate<List<Any>>() {

    private fun isReplyMessage(o: Any?): Boolean {
        if (o is ChatMessageItem) {
            // Both tests must hold; a reply that isUserContent accepts fails here and matches
            // ChatUserReplyAdapter instead.
            if (o.replyTo != null && !isUserContent(o.user.id)) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Listeners are passed by position, so their order must match the ReplyViewHolder
        // constructor.
        return ReplyViewHolder(
            parent.inflate(LayoutRes.item_chat_reply_message),
            longTapListener,
            reactionListener,
            replyClickListener,
            onOpenProfileListener,
            onOpenUrl,
            reportUserListener,
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isReplyMessage(items[position])

    /**
     * A holder of another type here throws ClassCastException; the manager avoids it by binding
     * only holders this delegate created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ReplyViewHolder).bind(items[position] as ChatMessageItem)
    }
}
