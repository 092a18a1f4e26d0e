/*
 * Takes messages with replyTo set whose author isUserContent accepts, the last of the four
 * ChatMessageItem delegates; for one answer of isUserContent the four match every message exactly
 * once. It builds ReplyMessageViewHolder, not the ReplyViewHolder used for others' replies, and
 * passes it no report listener.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ReplyMessageViewHolder
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes

/**
 * Адаптер сообщений авторизованного пользователя, реплаев
 */
class ChatUserReplyAdapter(
    private val isUserContent: (userId: String?) -> Boolean,
    private val longTapListener: (ChatMessageItem, Int) -> Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val replyClickListener: (String?) -> Unit,
    private val onOpenProfileListener: (String?) -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    private fun isUserReply(o: Any?): Boolean {
        if (o is ChatMessageItem) {
            // A reply that isUserContent rejects fails here and is drawn by
            // ChatReplyMessageAdapter.
            if (o.replyTo != null && isUserContent(o.user.id)) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Listener order must match the ReplyMessageViewHolder constructor; the reply-click
        // handler comes before the profile and URL handlers.
        return ReplyMessageViewHolder(
            parent.inflate(LayoutRes.item_chat_user_reply),
            longTapListener,
            reactionListener,
            replyClickListener,
            onOpenProfileListener,
            onOpenUrl,
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isUserReply(items[position])

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ReplyMessageViewHolder).bind(items[position] as ChatMessageItem)
    }
}
