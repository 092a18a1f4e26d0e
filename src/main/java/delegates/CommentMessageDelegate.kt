/*
 * Renders CommentMessageItem entries of a mixed List<Any> as comment rows. It reuses the
 * item_comment layout but wraps it in a CommentViewHolder. Each created holder receives all six
 * callbacks, including isUserContent, which unlike the others returns a Boolean for a String, so
 * the holder can ask a question instead of only reporting an event. isForViewType matches
 * CommentMessageItem, and onBindViewHolder casts the holder and the item on that basis.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.CommentViewHolder
import app.complaint.ComplaintType
import app.feed.items.CommentMessageItem
import app.feed.items.NotificationModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentMessageDelegate(
    private val onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    private val onReportListener: (ComplaintType, String, String) -> Unit,
    private val onAddReactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (NotificationModel, Boolean) -> Unit,
    private val isUserContent: (String) -> Boolean
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentViewHolder(
            parent.inflate(R.layout.item_comment),
            onOpenCommentMessageListener,
            onReportListener,
            onAddReactionListener,
            onOpenProfileListener,
            onSendOpenNotificationAnalytics,
            isUserContent
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CommentMessageItem

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CommentViewHolder).bind(items[position] as CommentMessageItem)
    }
}
