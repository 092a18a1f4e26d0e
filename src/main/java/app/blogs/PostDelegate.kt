/*
 * Renders blog posts inside a RecyclerView built from adapter delegates, where one list of mixed
 * item types is shared with other delegates. The delegate claims a row only when the item at that
 * position is a BlogModel. For those rows it inflates the post layout once per view holder and
 * hands it every callback it was given. On each bind it passes the whole model to the holder, so
 * all click, poll, comment, reaction, share and moderation handling lives in BlogPostViewHolder.
 */
package app.blogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentPreviewType
import app.model2.BlogModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The delegate stores the constructor callbacks and never calls them itself; each new
 * BlogPostViewHolder receives all of them unchanged, in constructor order.
 */
class PostDelegate(
    private val onBrowseListener: (nodeId: String) -> Unit,
    private val onClickListener: (post: BlogModel) -> Unit,
    private val onPollListener: (postId: String, optionId: String, postType: String, postTitle: String) -> Unit,
    private val onCommentListener: (objectType: ObjectType, newsId: String, type: CommentPreviewType) -> Unit,
    private val reactionListener: (actionType: ActionType, objectType: ObjectType, nodeId: String, reactionType: ReactionType, position: Int) -> Unit,
    private val onShareListener: (postId: String, categoryID: String, sportType: String) -> Unit,
    private val onUserClickListener: (userId: String) -> Unit,
    private val onComplaintBlogPost: (postId: String) -> Unit,
    private val onRemoveBlogPost: (postId: String) -> Unit,
    private val onCreateOrEditBlogPost: (postId: String) -> Unit,
    private val onBanUser: (userId: String) -> Unit,
    private val isUserContent: (authorId: String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenuListener: (nodeId: String) -> Unit,
    private val onClosePopupMenuListener: (nodeId: String) -> Unit,
    private val fakeUserBanListener: (userId: String) -> Unit,
    private val fakeUserReportListener: (userId: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Runs only when the adapter needs a fresh holder for this view type, so the same callback
     * instances end up shared by every post holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BlogPostViewHolder(
            parent.inflate(R.layout.item_adapter_blog_post),
            onBrowseListener,
            onClickListener,
            onPollListener,
            onCommentListener,
            reactionListener,
            onShareListener,
            onUserClickListener,
            onComplaintBlogPost,
            onRemoveBlogPost,
            onCreateOrEditBlogPost,
            onBanUser,
            isUserContent,
            isModerator,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            fakeUserBanListener,
            fakeUserReportListener
        )
    }

    /**
     * The plain type check is what makes the casts in onBindViewHolder hold, because the delegate
     * manager binds only the positions this delegate claimed.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BlogModel
    }

    /**
     * Payloads are not read, so even a partial change notification rebinds the full post through
     * bindBlogPost.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as BlogPostViewHolder).bindBlogPost(items[position] as BlogModel)
    }
}
