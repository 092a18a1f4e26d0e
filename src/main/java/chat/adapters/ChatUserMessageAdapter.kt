/*
 * Takes plain messages, with no replyTo, that isUserContent accepts: the own-message quarter of
 * the four ChatMessageItem delegates. It reuses UserMessageViewHolder from the guest delegate with
 * its own layout, and its constructor takes no report listener.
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
 * Адаптер сообщений авторизованного пользователя, не реплаев
 */
class ChatUserMessageAdapter(
    private val isUserContent: (userId: String?) -> Boolean,
    private val longTapListener: (ChatMessageItem, Int) -> Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String?) -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    private fun isUserMessage(o: Any?): Boolean {
        if (o is ChatMessageItem) {
            // A message that isUserContent accepts but that has replyTo set fails here and goes to
            // ChatUserReplyAdapter.
            if (o.replyTo == null && isUserContent(o.user.id)) {
                return true
            }
        }
        return false
    }

    /**
     * The guest row's holder; own messages are not reported, so its complaint button is hidden
     * (item_chat_user_message) and the report listener does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserMessageViewHolder(
            parent.inflate(LayoutRes.item_chat_user_message),
            longTapListener,
            reactionListener,
            onOpenProfileListener,
            onOpenUrl,
            {},
        )
    }

    /**
     * isUserContent is asked again each time the list needs a view type; if its answer changes for
     * an author, that author's rows switch delegate and layout on the next rebind.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isUserMessage(items[position])

    /**
     * The cast relies on the manager binding only holders from this delegate, which are always
     * UserMessageViewHolder.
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
