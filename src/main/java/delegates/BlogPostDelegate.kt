package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.LikeCommentNotificationHolder
import app.feed.items.BlogPostItem
import app.feed.items.NotificationModel
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Shows BlogPostItem rows in item_notification. ChatSummaryDelegate and FeedItemDelegate also
 * inflate that layout.
 */
class BlogPostDelegate(
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenBlogPostListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (NotificationModel, Boolean) -> Unit
) : d_2<List<Any>>() {

    /**
     * Both open listeners are (String) -> Unit, so their order here must match the holder's
     * parameters. A swap still compiles.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return LikeCommentNotificationHolder(
            parent.inflate(R.layout.item_notification),
            onOpenProfileListener,
            onOpenBlogPostListener,
            onSendOpenNotificationAnalytics
        )
    }

    override fun a(items: List<Any>, position: Int): Boolean = items[position] is BlogPostItem

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LikeCommentNotificationHolder).bind(items[position] as BlogPostItem)
    }
}
