/*
 * One of four delegates that split ChatMessageItem rows by two tests, whether replyTo is set and
 * whether isUserContent accepts the author id; this one takes plain messages from other authors.
 * It shares UserMessageViewHolder with the own-message delegate but inflates the guest layout and
 * forwards the real report listener.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.UserMessageViewHolder
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes

/**
 * Адаптер сообщений других пользователей, не реплаев
 */
class ChatGuestMessageAdapter(
    private val isUserContent: (userId: String?) -> Boolean,
    private val longTapListener: (ChatMessageItem, Int) -> Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String?) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val reportUserListener: (String?) -> Unit,
) : AdapterDelegate<List<Any>>() {

    private fun isGuestMessage(o: Any?): Boolean {
        if (o is ChatMessageItem) {
            // The author id may be null; the result for null is whatever isUserContent returns.
            if (o.replyTo == null && !isUserContent(o.user.id)) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserMessageViewHolder(
            parent.inflate(LayoutRes.item_chat_guest_message),
            longTapListener,
            reactionListener,
            onOpenProfileListener,
            onOpenUrl,
            reportUserListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isGuestMessage(items[position])

    /**
     * The casts rely on the delegate manager pairing this holder with items this delegate
     * accepted; any other pairing throws ClassCastException.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as UserMessageViewHolder).bind(items[position] as ChatMessageItem)
    }
}
