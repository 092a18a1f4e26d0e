/*
 * Renders blog author rows in the same delegate-based RecyclerView scheme as posts, matching items
 * that are BlogAuthorInfoModel. The delegate is typed on MutableList<Any>, and its bind receives
 * items and payloads as mutable lists. Each holder inflates the author layout and gets the
 * profile, moderation, popup-menu and reaction callbacks. The holder's bind method does the
 * rendering.
 */
package app.blogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Callbacks are only forwarded to BlogAuthorViewHolder; isUserContent and isModerator are
 * functions rather than values, so the holder can query them at the moment it needs them.
 */
class ProfileDelegate(
    private val onOpenProfileListener: (postId: String) -> Unit,
    private val onComplaintBlogPost: (postId: String) -> Unit,
    private val onRemoveBlogPost: (postId: String) -> Unit,
    private val onEditBlogPost: (postId: String) -> Unit,
    private val onBanUser: (userId: String) -> Unit,
    private val isUserContent: (userId: String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenuListener: (authorId: String) -> Unit,
    private val onClosePopupMenuListener: (authorId: String) -> Unit,
    private val reactionListener: (actionType: ActionType, objectType: ObjectType, authorId: String, reactionType: ReactionType, position: Int) -> Unit,
    private val fakeUserBanListener: (userId: String) -> Unit,
    private val fakeUserReportListener: (userId: String) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BlogAuthorViewHolder(
            parent.inflate(R.layout.item_adapter_blog_author),
            onOpenProfileListener,
            onComplaintBlogPost,
            onRemoveBlogPost,
            onEditBlogPost,
            onBanUser,
            isUserContent,
            isModerator,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            reactionListener,
            fakeUserBanListener,
            fakeUserReportListener
        )
    }

    /**
     * Only BlogAuthorInfoModel items match; any other item at this position is left for another
     * registered delegate.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is BlogAuthorInfoModel
    }

    /**
     * The casts rely on isForViewType having claimed this position; payloads are ignored and each
     * bind passes the full model.
     */
    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as BlogAuthorViewHolder).bind(items[position] as BlogAuthorInfoModel)
    }
}
