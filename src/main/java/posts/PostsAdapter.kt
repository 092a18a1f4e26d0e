/*
 * Holds a mixed list of BlogCreateItem and BlogModel. It adds at most one footer row, driven by
 * the loading and error flags. The create row goes through an AdapterDelegatesManager. Post and
 * footer rows share one holder, built in code. Every tap, reaction and menu choice leaves through
 * a constructor callback. The adapter only tracks display state. updateReaction changes a
 * BlogModel in place and redraws that row.
 */
package posts

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.blogs.BlogCreateAdapterDelegate
import app.blogs.BlogCreateItem
import app.comments.CommentPreviewType
import app.model2.BlogModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import org.x90live.fcbarcelona2018.R

/**
 * A user's blog posts: the create-post row of the own list, one row per post with its reactions,
 * comments, share and menu, then a loading or error row while a later page loads or has failed.
 * The next page is asked for when the last post is shown and more pages exist.
 */
class PostsAdapter(
    private val onNextPage: () -> Unit,
    private val onRetry: () -> Unit,
    private val onNotifyError: () -> Unit,
    private val onPostClick: (BlogModel) -> Unit,
    private val onCommentsClick: (ObjectType, String, CommentPreviewType) -> Unit,
    private val onReaction: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onPollVote: (String, String, String, String) -> Unit,
    private val onShare: (String, String, String) -> Unit,
    private val onComplaintBlogPost: (String) -> Unit,
    private val onRemoveBlogPost: (String) -> Unit,
    private val onEditBlogPost: (String) -> Unit,
    private val onUserClick: (String) -> Unit,
    private val isUserContent: () -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenu: (String) -> Unit,
    private val onClosePopupMenu: (String) -> Unit,
    private val onCreateBlogPost: () -> Unit,
    private val onBanUser: (String) -> Unit,
    private val onReportUser: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegate is registered under TYPE_CREATE, so the view type from getItemViewType reaches
     * this manager unchanged in onCreateViewHolder.
     */
    private val createRow = AdapterDelegatesManager<List<Any>>().addDelegate(TYPE_CREATE, BlogCreateAdapterDelegate { onCreateBlogPost() })
    /**
     * items stays null until the first setItems. Every reader treats null as an empty list.
     */
    private var items: List<Any>? = null
    /**
     * setHasMore does not redraw. The flag is checked only the next time the last post is bound.
     */
    private var hasMore = false
    private var loading = false
    private var error: Throwable? = null

    fun getItems(): List<Any>? = items

    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun setHasMore(more: Boolean) {
        hasMore = more
    }

    fun setLoading(show: Boolean) {
        loading = show
        notifyDataSetChanged()
    }

    fun showError(show: Boolean, throwable: Throwable?) {
        // Showing the error with a null throwable still stores a plain Throwable, so the error
        // footer appears. Hiding it clears the error.
        error = if (show) throwable ?: Throwable() else null
        notifyDataSetChanged()
    }

    /** Drops the post [id] from the list, as after its deletion. */
    fun removeItem(id: String) {
        // The whole list is replaced through setItems, so the full dataset is redrawn.
        setItems(items.orEmpty().filterNot { it is BlogModel && it.id == id })
    }

    /** Shows [reaction] as the user's own on the post [id], with no change of its rating. */
    fun updateReactionById(reaction: ReactionType, id: String) = updateReaction(reaction, id, 0)

    /** Shows [reaction] as the user's own on the post [id] and moves its rating by [delta]. */
    fun updateReaction(reaction: ReactionType, id: String, delta: Int) {
        val list = items ?: return
        // If no post has this id, position is -1, getOrNull returns null, and nothing changes.
        val position = list.indexOfFirst { it is BlogModel && it.id == id }
        val post = list.getOrNull(position) as? BlogModel ?: return
        post.userReaction = reaction
        // The rating changes in place. For example, likesCount 10 with delta 1 shows 11, and
        // updateReactionById leaves it at 10.
        post.likesCount += delta
        notifyItemChanged(position)
    }

    /**
     * One footer row is shown while loading or after an error.
     */
    private fun footer(): Int = if (error != null || loading) 1 else 0

    override fun getItemCount(): Int = items.orEmpty().size + footer()

    override fun getItemViewType(position: Int): Int = when (items?.getOrNull(position)) {
        // A position past the list is the footer. When loading and error are both set, the error
        // row wins.
        null -> if (error != null) TYPE_ERROR else TYPE_LOADING
        is BlogCreateItem -> TYPE_CREATE
        else -> TYPE_POST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The create row's holder comes from its delegate. Every other type, including the footer,
        // gets a PostHolder.
        if (viewType == TYPE_CREATE) return createRow.onCreateViewHolder(parent, viewType)
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These padding values are raw pixels, not dp.
            setPadding(24, 16, 24, 16)
        }
        val actions = LinearLayout(context)
        // The holder's views are stacked in order: author, title, counts, then the action buttons.
        return PostHolder(row, TextView(context), TextView(context), TextView(context), actions).also {
            row.addView(it.author)
            row.addView(it.title)
            row.addView(it.counts)
            row.addView(actions)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items.orEmpty()
        when (val item = list.getOrNull(position)) {
            is BlogCreateItem -> createRow.onBindViewHolder(list, position, holder)
            is BlogModel -> {
                (holder as PostHolder).bind(item)
                // The next page is requested only when the last list item is a post. It is not
                // requested if the last item is the create row, or while a load is running or an
                // error is shown.
                if (position == list.lastIndex && hasMore && !loading && error == null) onNextPage()
            }
            // The footer reuses PostHolder and draws either the loading text or the error with its
            // buttons.
            null -> (holder as PostHolder).bindFooter()
        }
    }

    private inner class PostHolder(
        row: View,
        val author: TextView,
        val title: TextView,
        val counts: TextView,
        val actions: LinearLayout,
    ) : RecyclerView.ViewHolder(row) {

        /**
         * Buttons are appended to actions. bind and bindFooter empty actions first, so a recycled
         * holder does not pile up buttons.
         */
        private fun button(text: CharSequence, selected: Boolean = false, onClick: (View) -> Unit) {
            actions.addView(Button(itemView.context).apply {
                this.text = text
                isSelected = selected
                setOnClickListener(onClick)
            })
        }

        /**
         * This clears any post text and click handlers left from a recycled post row before the
         * footer is drawn.
         */
        fun bindFooter() {
            author.text = null
            counts.text = null
            actions.removeAllViews()
            itemView.setOnClickListener(null)
            if (error == null) {
                title.setText(R.string.posts_loading)
                return
            }
            // The error footer offers retry and a notify-about-the-error button. They go to
            // onRetry and onNotifyError.
            title.setText(R.string.error_common)
            button(itemView.context.getString(R.string.posts_retry)) { onRetry() }
            button(itemView.context.getString(R.string.zero_state_notify)) { onNotifyError() }
        }

        fun bind(post: BlogModel) {
            val context = itemView.context
            author.text = post.author.name
            author.setOnClickListener { onUserClick(post.author.id) }
            title.text = post.title
            counts.text = context.getString(R.string.posts_counts, post.likesCount, post.commentsCount)
            itemView.setOnClickListener { onPostClick(post) }
            actions.removeAllViews()
            // A reaction button shows as selected when it matches the user's current reaction.
            button(context.getString(R.string.posts_like), post.userReaction == ReactionType.LIKE) { react(post, ReactionType.LIKE) }
            button(context.getString(R.string.posts_dislike), post.userReaction == ReactionType.DISLIKE) { react(post, ReactionType.DISLIKE) }
            button(context.getString(R.string.posts_comments)) {
                onCommentsClick(ObjectType.BLOGPOST, post.id, CommentPreviewType.ICON)
            }
            button(context.getString(R.string.posts_share)) { onShare(post.id, post.title, post.url) }
            // The overflow button passes itself as the menu's anchor.
            button("⋮") { showMenu(it, post) }
        }

        /** Sets, takes back or reverses the user's reaction, by one. */
        private fun react(post: BlogModel, reaction: ReactionType) {
            // Tapping LIKE while already LIKE gives DELETE. Tapping DISLIKE from NONE gives RATE.
            // Tapping DISLIKE while LIKE gives REVERSE. The count is always 1, and changing the
            // shown rating is left to the callback.
            val action = when (post.userReaction) {
                reaction -> ActionType.DELETE
                ReactionType.NONE -> ActionType.RATE
                else -> ActionType.REVERSE
            }
            onReaction(action, ObjectType.BLOGPOST, post.id, reaction, 1)
        }

        private fun showMenu(anchor: View, post: BlogModel) {
            // Ownership and moderator status are read on each tap, so the menu follows their
            // current values.
            val own = isUserContent()
            val moderator = isModerator()
            val menu = PopupMenu(anchor.context, anchor)
            // An own post offers edit and delete. A moderator on someone else's post gets delete,
            // complaint, report and block. Anyone else gets complaint, report and block.
            if (own) menu.menu.add(0, MENU_EDIT, 0, R.string.posts_edit)
            if (own || moderator) menu.menu.add(0, MENU_DELETE, 0, R.string.posts_delete)
            if (!own) {
                menu.menu.add(0, MENU_COMPLAINT, 0, R.string.posts_complaint)
                menu.menu.add(0, MENU_REPORT_USER, 0, R.string.posts_report_user)
                menu.menu.add(0, MENU_BLOCK, 0, R.string.posts_block_user)
            }
            // picked records that an item was chosen, so the dismissal after a choice does not
            // also report a close. onClosePopupMenu fires only when the menu is dismissed without
            // a pick.
            var picked = false
            menu.setOnMenuItemClickListener {
                picked = true
                when (it.itemId) {
                    MENU_EDIT -> onEditBlogPost(post.id)
                    MENU_DELETE -> onRemoveBlogPost(post.id)
                    MENU_COMPLAINT -> onComplaintBlogPost(post.id)
                    MENU_REPORT_USER -> onReportUser(post.author.id)
                    MENU_BLOCK -> onBanUser(post.author.id)
                }
                true
            }
            menu.setOnDismissListener { if (!picked) onClosePopupMenu(post.id) }
            // The open callback runs before show, once for each menu shown.
            onOpenPopupMenu(post.id)
            menu.show()
        }
    }

    private companion object {
        /**
         * View types and menu ids are numbered separately. The menu ids are used only as PopupMenu
         * item ids.
         */
        const val TYPE_POST = 0
        const val TYPE_CREATE = 1
        const val TYPE_LOADING = 2
        const val TYPE_ERROR = 3
        const val MENU_EDIT = 1
        const val MENU_DELETE = 2
        const val MENU_COMPLAINT = 3
        const val MENU_REPORT_USER = 4
        const val MENU_BLOCK = 5
    }
}
