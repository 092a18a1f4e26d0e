/*
 * Renders LikeCommentNotificationItem entries from a mixed List<Any> in the item_notification
 * layout, through a LikeCommentNotificationViewHolder. The delegate stores five callbacks, for
 * opening a profile, a blog post, news or a comment and for notification analytics, and hands all
 * of them to every holder it creates. isForViewType matches LikeCommentNotificationItem, which
 * keeps the casts in onBindViewHolder valid.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.LikeCommentNotificationViewHolder
import app.feed.items.LikeCommentNotificationItem
import app.feed.items.NotificationModel
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FeedItemDelegate(
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenBlogPostListener: (String) -> Unit,
    private val onOpenNewsListener: (String) -> Unit,
    private val onOpenCommentMessageListener: (commentModel: CommentModel, shouldCollapse: Boolean) -> Unit,
    private val onSendOpenNotificationAnalytics: (NotificationModel, Boolean) -> Unit

) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LikeCommentNotificationViewHolder(
            parent.inflate(R.layout.item_notification),
            onOpenProfileListener,
            onOpenBlogPostListener,
            onOpenNewsListener,
            onOpenCommentMessageListener,
            onSendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is LikeCommentNotificationItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LikeCommentNotificationViewHolder).bind(items[position] as LikeCommentNotificationItem)
    }
}
