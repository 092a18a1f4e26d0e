/*
 * Adapts BlogPostItem entries of a mixed List<Any> for an AdapterDelegate-based RecyclerView
 * adapter. isForViewType claims a position when its item is a BlogPostItem. onCreateViewHolder
 * inflates item_notification into a LikeCommentNotificationHolder that receives the three
 * callbacks, and onBindViewHolder casts both the holder and the item before binding.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.LikeCommentNotificationHolder
import app.feed.items.BlogPostItem
import app.feed.items.NotificationModel
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BlogPostDelegate(
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenBlogPostListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (NotificationModel, Boolean) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LikeCommentNotificationHolder(
            parent.inflate(R.layout.item_notification),
            onOpenProfileListener,
            onOpenBlogPostListener,
            onSendOpenNotificationAnalytics
        )
    }

    /**
     * The casts in onBindViewHolder hold only because the adapter routes a position here after
     * this check returns true.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is BlogPostItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LikeCommentNotificationHolder).bind(items[position] as BlogPostItem)
    }
}
