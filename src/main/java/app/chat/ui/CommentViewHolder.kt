/*
 * Binds a comment notification item into a RecyclerView row and sends row taps to callbacks
 * supplied by the owner. bind stores the item in a lateinit field that every click handler reads,
 * so bind must run before any click is handled. Like and dislike taps pick DELETE, REVERSE or RATE
 * from the two buttons' selected states, report that choice, and then flip the states locally; the
 * count is set only from the model in bind. The overflow menu is built on first open and shows or
 * hides its items by whether the comment belongs to the user.
 */
package app.chat.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarUrl
import app.comment2.rating
import app.blogs.BlogIds
import app.comments.CommentViewIds
import app.comments.ResourceIds
import app.complaint.ComplaintType
import app.notifications.CommentItem
import app.notifications.ItemBase
import app.status.HtmlTextBinder
import app.strings.StringIds
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.createMenuPopup
import etalon.sports.ru.extension.highlightRange
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.toDateText
import feedback.ActionType
import feedback.ReactionType

class CommentViewHolder(
    view: View,
    private val onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    private val onReportListener: (ComplaintType, String, String) -> Unit,
    private val onAddReactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (ItemBase, Boolean) -> Unit,
    private val isUserContent: (String) -> Boolean
) : RecyclerView.ViewHolder(view) {

    private val root = view.requireViewById<ConstraintLayout>(CommentViewIds.commentRoot)
    private val likeButton: ImageView = view.requireViewById<ImageView>(CommentViewIds.imgLike)
    private val dislikeButton: ImageView = view.requireViewById<ImageView>(CommentViewIds.imgDislike)
    private val countView: TextView = view.requireViewById<TextView>(CommentViewIds.txtCount)
    /**
     * Lazy lookups resolve on first access; init touches avatar and moreImage, so those two
     * resolve when the holder is constructed.
     */
    private val avatar by lazy { view.requireViewById<ImageView>(CommentViewIds.imgAvatar) }
    private val replyView: TextView = view.requireViewById<TextView>(CommentViewIds.txtReply)
    private val nameView by lazy { view.requireViewById<TextView>(CommentViewIds.txtName) }
    private val dateView by lazy { view.requireViewById<TextView>(CommentViewIds.txtDate) }
    private val textView by lazy { view.requireViewById<TextView>(CommentViewIds.txtText) }
    private val moreImage by lazy { view.requireViewById<ImageView>(BlogIds.imgMore) }
    private val statusView by lazy { view.requireViewById<TextView>(CommentViewIds.txtStatus) }

    /**
     * Set by bind and read by every handler; a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: CommentItem

    /**
     * Built once per holder, so its handler reads item when clicked and reports whichever comment
     * is bound at that moment, passing the parent id before the comment id.
     */
    private val menu by lazy {
        PopupMenu(itemView.context, moreImage).apply {
            inflate(ResourceIds.CONTENT_ID)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == BlogIds.actionReport) {
                    onReportListener(ComplaintType.NEWS, item.comment.parentId, item.comment.id)
                }
                // Returning true marks every menu click as handled, including items that trigger
                // no callback.
                true
            }
        }
    }

    private val moreMenu by lazy {
        // Wraps the same menu object, so the visibility changes made in onMoreClick are what this
        // popup shows.
        moreImage.createMenuPopup(menu.menu as MenuBuilder)
    }

    init {
        replyView.setOnClickListener(this::onCommentClick)
        avatar.setOnClickListener(this::onAvatarClick)
        moreImage.setOnClickListener(this::onMoreClick)
        // Replaces the avatar listener set above.
        avatar.setOnClickListener(this::onProfileClick)
        itemView.setOnClickListener(this::onItemClick)
        likeButton.setOnClickListener(this::onLikeClick)
        dislikeButton.setOnClickListener(this::onDislikeClick)
    }

    /**
     * Runs on every bind because reused rows keep the constraint left by their previous item.
     */
    private fun updateCount(count: Int) {
        countView.text = count.toString()
        countView.isVisible = count != 0
        // The dislike button follows the count, or the anchor view when the count is hidden.
        val separator = if (count == 0) CommentViewIds.countAnchor else CommentViewIds.txtCount
        // Clones the current layout, changes only the dislike button's START-to-END link, and
        // reapplies it. For example, a count of 0 anchors it to countAnchor, and a count of 5
        // anchors it to txtCount.
        ConstraintSet().apply {
            clone(root)
            connect(CommentViewIds.imgDislike, 6, separator, 7)
            applyTo(root)
        }
    }

    private fun onCommentClick(v: View) {
        onSendOpenNotificationAnalytics(item, true)
        onOpenCommentMessageListener(item.comment, true)
    }

    private fun onAvatarClick(v: View) {
        onOpenProfileListener(item.comment.user.profileId)
    }

    private fun onMoreClick(v: View) {
        // Ownership is checked on each open, so a recycled holder's menu matches its current
        // comment.
        val userContent = isUserContent(item.comment.id)
        val menu = menu.menu
        menu.findItem(BlogIds.hiddenBlogAction).isVisible = false
        menu.findItem(CommentViewIds.actionForOthers).isVisible = !userContent
        menu.findItem(CommentViewIds.actionForOwner).isVisible = userContent
        menu.findItem(CommentViewIds.actionForOwnerExtra).isVisible = userContent
        menu.findItem(CommentViewIds.hiddenActionFirst).isVisible = false
        menu.findItem(CommentViewIds.hiddenActionSecond).isVisible = false
        menu.findItem(CommentViewIds.hiddenActionThird).isVisible = false
        moreMenu.show()
    }

    private fun onProfileClick(v: View) {
        onOpenProfileListener(item.comment.user.profileId)
    }

    private fun onItemClick(v: View) {
        onSendOpenNotificationAnalytics(item, false)
        onOpenCommentMessageListener(item.comment, false)
    }

    private fun onLikeClick(v: View) {
        // Example: with like selected, the action is DELETE and like turns off; with dislike
        // selected, it is REVERSE, like turns on and dislike off; with neither selected, it is
        // RATE.
        val action = when {
            likeButton.isSelected -> ActionType.DELETE
            dislikeButton.isSelected -> ActionType.REVERSE
            else -> ActionType.RATE
        }
        // The value is always 1; the count text is not changed here and stays as bind set it.
        onAddReactionListener(action, ObjectType.COMMENT, item.comment.id, ReactionType.LIKE, 1)
        likeButton.isSelected = !likeButton.isSelected
        dislikeButton.isSelected = false
    }

    private fun onDislikeClick(v: View) {
        // Mirrors onLikeClick with the two buttons swapped.
        val action = when {
            dislikeButton.isSelected -> ActionType.DELETE
            likeButton.isSelected -> ActionType.REVERSE
            else -> ActionType.RATE
        }
        onAddReactionListener(action, ObjectType.COMMENT, item.comment.id, ReactionType.DISLIKE, 1)

        dislikeButton.isSelected = !dislikeButton.isSelected
        likeButton.isSelected = false

    }

    /**
     * Every view field is rewritten here because a holder is reused for different items.
     */
    fun bind(item: CommentItem) {
        this.item = item
        val model = item.comment
        avatar.loadAvatar(model.user.avatarUrl, model.user.avatarStyle)
        // The model's reaction replaces any selection left from local taps on a previous item.
        likeButton.isSelected = model.reaction == ReactionType.LIKE
        dislikeButton.isSelected = model.reaction == ReactionType.DISLIKE

        val name = itemView.context.getString(StringIds.commentAuthorTitle, model.user.name)
        // Finds the first occurrence of the name inside the formatted title. For example, a name
        // of length 3 found at index 6 gives the range 6 to 9.
        val start = name.indexOf(model.user.name)
        val end = start + model.user.name.length

        // Resets the typeface so styling from an earlier bind does not carry over.
        nameView.typeface = Typeface.DEFAULT
        nameView.text = SpannableStringBuilder().apply {
            append(name)
            highlightRange(start, end)
        }
        dateView.text = model.createdAt.toDateText()
        textView.text = model.text

        // Also re-anchors the dislike button to fit the new count.
        updateCount(model.rating)

        // The status text comes from the comment's user, not from the item.
        statusView.let { HtmlTextBinder.bind(it, item.comment.user) }
    }
}
