/*
 * Binds one comment notification row in a RecyclerView: avatar, a reply caption with the author's
 * name highlighted, the date, the comment text, the parent title, a rating counter and like and
 * dislike buttons. bind stores the CommentItem in the item field, and every click listener set up
 * in init reads that field at tap time, so bind must run before any tap. Taps forward ids and
 * flags to the callbacks passed to the constructor and do no work of their own. Like and dislike
 * selection is toggled locally after the reaction callback, and the next bind overwrites it.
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
import app.chat.adapter.avatarPlaceholder
import app.chat.adapter.avatarUrl
import app.comment2.rating
import app.blogs.MenuIds
import app.comments.CommentMenuIds
import app.comments.CommentViewIds
import app.complaint.ComplaintType
import app.notifications.R
import app.notifications.model.CommentItem
import app.notifications.model.CommentListItem
import app.user.HtmlTextBinder
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.createMenuPopup
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.highlightRange
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setupLinks
import feedback.ActionType
import feedback.ReactionType

class CommentViewHolder2(
    view: View,
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    onOpenBlogPostListener: (String) -> Unit,
    onOpenNewsListener: (String) -> Unit,
    onReportListener: (ComplaintType, String, String) -> Unit,
    onAddReactionListener: (
        action: ActionType,
        objectType: ObjectType,
        postId: String,
        type: ReactionType,
        value: Int
    ) -> Unit,
    onOpenProfileListener: (profileId: String) -> Unit,
    onSendOpenNotificationAnalytics: (item: CommentListItem, noPreviewClick: Boolean) -> Unit,
    isUserContent: (commentId: String) -> Boolean,
    onOpenUrl: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

        /**
         * These five views are looked up when the holder is built. requireViewById throws if the
         * row layout lacks one of these ids.
         */
        private val layout = itemView.requireViewById<ConstraintLayout>(CommentViewIds.ratingLayout)
        private val likeImage = itemView.requireViewById<ImageView>(CommentViewIds.imgLike)
        private val dislikeImage = itemView.requireViewById<ImageView>(CommentViewIds.imgDislike)
        private val counterText = itemView.requireViewById<TextView>(CommentViewIds.txtRating)
        private val replyText = itemView.requireViewById<TextView>(CommentViewIds.txtReply)


    /**
     * The lookup runs on first access, but init touches the avatar, more and parent views, so
     * those three resolve during construction anyway.
     */
    private val avatarImage by lazy { itemView.requireViewById<ImageView>(CommentViewIds.imgAvatar) }
    private val nameText by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtName) }
    private val dateText by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtDate) }
    private val commentText by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtComment) }
    private val statusText by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtStatus) }
    private val moreImage by lazy { itemView.requireViewById<ImageView>(CommentViewIds.imgMore) }
    private val parentText by lazy { itemView.requireViewById<TextView>(R.id.txtParentTitle) }

    /**
     * Set only by bind. Listeners read it when tapped, so a recycled holder acts on the comment it
     * currently shows.
     */
    private lateinit var item: CommentItem

    /**
     * The popup is built once per holder, on the first tap of the more icon. Its handler reads
     * item at click time, so it stays correct after rebinding. Every click returns true, which
     * marks it handled. A complaint reports ComplaintType.NEWS with the comment's objectId and id.
     */
    private val popupMenuLazy by lazy {
        PopupMenu(itemView.context, moreImage).apply {
            inflate(CommentMenuIds.commentActions)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    MenuIds.actionComplaint -> {
                        val objectId = item.comment.objectId
                        onReportListener(ComplaintType.NEWS, objectId, item.comment.id)
                    }
                }
                true
            }
        }
    }
    /**
     * Wraps the same menu object as popupMenuLazy, so the visibility changes made in the more-icon
     * listener apply to what is shown.
     */
    private val moreMenuLazy by lazy { createMenuPopup(moreImage, popupMenuLazy.menu as MenuBuilder) }

    private val onOpenUrlListener = onOpenUrl


    init {
        replyText.setOnClickListener {
            onSendOpenNotificationAnalytics(item, true)
            onOpenCommentMessageListener(item.comment, true)
        }
        avatarImage.setOnClickListener {
            onOpenProfileListener(item.comment.user.id)
        }
        // Visibility is recomputed on every tap because the holder may have been rebound. The
        // user's own comment shows edit and delete, and any other comment shows complaint.
        moreImage.setOnClickListener {
            val isUserContent1 = isUserContent(item.comment.id)

            with(popupMenuLazy.menu) {

                findItem(MenuIds.actionShare).isVisible = false
                findItem(CommentViewIds.actionComplaint).isVisible = !isUserContent1

                findItem(CommentViewIds.actionEdit).isVisible = isUserContent1
                findItem(CommentViewIds.actionDelete).isVisible = isUserContent1

                findItem(CommentViewIds.actionReply).isVisible = false
                findItem(CommentViewIds.actionCopy).isVisible = false
                findItem(CommentViewIds.actionShare).isVisible = false
            }
            moreMenuLazy.show()
        }
        // Only a NEWS parent opens news. Any other type, including a missing parent, opens a blog
        // post. A null id is sent as an empty string.
        parentText.setOnClickListener {
            val type = item.comment.parent?.type
            val id = item.comment.parent?.id

            if (type == ObjectType.NEWS) {
                onOpenNewsListener(id.orEmpty())
            } else {
                onOpenBlogPostListener(id.orEmpty())
            }

        }
        itemView.setOnClickListener {
            onSendOpenNotificationAnalytics(item, false)
            onOpenCommentMessageListener(item.comment, false) }

        // Traced action: with nothing selected it is RATE, with like already selected it is
        // DELETE, and with dislike selected it is REVERSE. Afterwards like flips and dislike
        // clears, so at most one stays selected.
        likeImage.setOnClickListener {
            val action = when {
                likeImage.isSelected -> ActionType.DELETE
                dislikeImage.isSelected -> ActionType.REVERSE
                else -> ActionType.RATE
            }
            onAddReactionListener(action, ObjectType.COMMENT, item.comment.id, ReactionType.LIKE, 1)

            likeImage.isSelected = !likeImage.isSelected
            dislikeImage.isSelected = false
        }

        // Mirrors the like listener with the roles swapped.
        dislikeImage.setOnClickListener {
            val action = when {
                dislikeImage.isSelected -> ActionType.DELETE
                likeImage.isSelected -> ActionType.REVERSE
                else -> ActionType.RATE
            }
            onAddReactionListener(action, ObjectType.COMMENT, item.comment.id, ReactionType.DISLIKE, 1)

            dislikeImage.isSelected = !dislikeImage.isSelected
            likeImage.isSelected = false
        }
    }

    /**
     * Example: a count of 0 hides the counter and anchors dislike to ratingAnchor. A count of 3
     * shows "3" and places dislike after the counter.
     */
    private fun setCounter(count: Int) {
        counterText.text = count.toString()
        counterText.isVisible = count != 0

        // Attach the dislike button to the counter, or to the anchor when the counter is hidden
        ConstraintSet().apply {
            // Cloning the current layout keeps every other constraint, and only the dislike start
            // edge changes.
            clone(layout)

            val anchorId = if (count == 0) {
                CommentViewIds.ratingAnchor
            } else {
                CommentViewIds.txtRating
            }
            connect(CommentViewIds.imgDislike, ConstraintSet.START, anchorId, ConstraintSet.END)
        }.applyTo(layout)
    }

    /**
     * Selection is restored from model.reaction, which replaces any local toggles made by earlier
     * taps.
     */
    fun bind(item: CommentItem) {
        this.item = item
        val model = item.comment

        avatarImage.loadAvatar(model.user.avatarUrl, model.user.avatarPlaceholder)
        likeImage.isSelected = model.reaction == ReactionType.LIKE
        dislikeImage.isSelected = model.reaction == ReactionType.DISLIKE

        val parent = model.parent

        // Falls back to the placeholder string when the parent is null or its title is empty.
        parentText.text = if (parent?.title.isNullOrEmpty()) {
            itemView.context.getString(R.string.parent_title_placeholder)
        } else {
            parent?.title
        }
        val text = itemView.context.getString(R.string.notification_reply, model.user.name)
        // The highlight covers the first occurrence of the name in the formatted caption. For
        // example, a 4-letter name at index 6 gives the range 6 to 10.
        val startColorIndex = text.indexOf(model.user.name)
        val endColorIndex = startColorIndex + model.user.name.length

        // Reset on every bind.
        nameText.typeface = Typeface.DEFAULT

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)

        spannableStringBuilder.highlightRange(startColorIndex, endColorIndex)

        nameText.text = spannableStringBuilder

        dateText.text = formatDate(model.date)

        commentText.text = model.text
        setCounter(model.rating)

        HtmlTextBinder.bind(statusText, model.user)
        // Links in the comment text open through the onOpenUrl callback.
        commentText.setupLinks { url -> onOpenUrlListener(url) }
    }

}
