/*
 * Displays one comment row and routes every user action on it to callbacks. bind copies the
 * avatar, author, date, text, the user's current reaction and the rating into the views, and
 * stores the item that every click handler later reads. The like and dislike buttons pick a rate,
 * reverse or delete action from their own selected state and then flip that state locally. The
 * more button sets which overflow menu entries are visible from ownership and moderator checks,
 * then shows a popup built on that menu. bind must run before any click, because item is a
 * lateinit property.
 */
package app.comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2
import app.comment2.id
import app.comment2.newsId
import app.comment2.objectType
import app.comment2.rating
import app.comment2.time
import app.comment2.user
import app.comments.CommentViewIds.BAN_USER
import app.comments.CommentViewIds.COPY
import app.comments.CommentViewIds.DELETE
import app.comments.CommentViewIds.DISLIKE_MENU
import app.comments.CommentViewIds.EDIT
import app.comments.CommentViewIds.ID_AUTHOR_TEXT
import app.comments.CommentViewIds.ID_AVATAR
import app.comments.CommentViewIds.ID_COMMENT_TEXT
import app.comments.CommentViewIds.ID_COUNTER_TEXT
import app.comments.CommentViewIds.ID_DATE_TEXT
import app.comments.CommentViewIds.ID_DISLIKE_BUTTON
import app.comments.CommentViewIds.ID_LIKE_BUTTON
import app.comments.CommentViewIds.ID_MORE_BUTTON
import app.comments.CommentViewIds.ID_NO_COUNTER_ANCHOR
import app.comments.CommentViewIds.ID_ROOT_LAYOUT
import app.comments.CommentViewIds.LIKE_MENU
import app.comments.CommentViewIds.REPORT
import app.comments.ResourceIds.CONTENT_ID
import app.complaint.ComplaintType
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.authorTypeface
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.extension.createOverflowPopup
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.isChangesAvailable
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setOnUrlClickListener
import feedback.ActionType
import feedback.ReactionType

/**
 * Open, with an open bind, so subclasses can extend binding. The holder keeps only view
 * references, the bound item and the menuOpen flag.
 */
open class CommentViewHolder(
    view: View,
    private val reportListener: (ComplaintType, String, String) -> Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onEditComment: (CommentModel2) -> Unit,
    private val onDeleteComment: (CommentModel2) -> Unit,
    private val onCopyComment: (CommentModel2) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val isModeratorComment: () -> Boolean,
    private val onBanUser: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind and read at click time by every handler, so handlers always act on the last
     * bound comment. Reading it before the first bind throws.
     */
    protected lateinit var item: CommentModel2

    private val rootLayout = view.requireViewById<ConstraintLayout>(ID_ROOT_LAYOUT)

    /**
     * Lazy lookups resolve on first access. moreButton is touched in init, so it resolves at
     * construction like the eager fields. A missing id makes requireViewById throw.
     */
    private val avatarView by lazy { view.requireViewById<ImageView>(ID_AVATAR) }
    private val likeButton = view.requireViewById<ImageView>(ID_LIKE_BUTTON)
    private val dislikeButton = view.requireViewById<ImageView>(ID_DISLIKE_BUTTON)
    private val counterText = view.requireViewById<TextView>(ID_COUNTER_TEXT)
    private val authorText by lazy { view.requireViewById<TextView>(ID_AUTHOR_TEXT) }
    private val commentText by lazy { view.requireViewById<TextView>(ID_COMMENT_TEXT) }
    private val dateText by lazy { view.requireViewById<TextView>(ID_DATE_TEXT) }
    private val moreButton by lazy { view.requireViewById<ImageView>(ID_MORE_BUTTON) }

    /**
     * Set when the popup is shown and cleared when a menu entry is chosen. This keeps the popup
     * callback from also reporting a close.
     */
    private var menuOpen = true
    private val menu by lazy {
        PopupMenu(itemView.context, moreButton).apply {
            inflate(CONTENT_ID)

            // Reads item when the entry is clicked, so one menu instance serves every comment
            // later bound to this holder.
            setOnMenuItemClickListener {
                menuOpen = false
                val id = it.itemId

                when (id) {
                    EDIT -> onEditComment(item)
                    COPY -> onCopyComment(item)
                    DELETE -> onDeleteComment(item)
                    REPORT -> {
                        // Maps the comment's object type to a complaint type by name. If no
                        // constant has that name, or anything else throws, the report is filed as
                        // NEWS.
                        val type = try {
                            ComplaintType.valueOf(item.objectType.toString())
                        } catch (_: Throwable) {
                            ComplaintType.NEWS
                        }
                        reportListener(type, item.newsId, item.id)
                    }
                    BAN_USER -> onBanUser(item.user.id)
                    // The moderator reaction entries always send RATE with the value 5. Unlike the
                    // buttons, they leave the button selection untouched.
                    LIKE_MENU -> reactionListener(
                        ActionType.RATE,
                        ObjectType.COMMENT,
                        item.id,
                        ReactionType.LIKE,
                        5
                    )
                    DISLIKE_MENU -> reactionListener(
                        ActionType.RATE,
                        ObjectType.COMMENT,
                        item.id,
                        ReactionType.DISLIKE,
                        5
                    )
                }

                // Returning true tells PopupMenu the click was handled.
                true
            }
        }
    }

    /**
     * Receives the same MenuBuilder instance that onMoreClicked edits, so the visibility set there
     * applies to this popup.
     */
    private val popupMenu by lazy {
        moreButton.createOverflowPopup(menu.menu as MenuBuilder) {
            // Reports a close only if no menu entry was picked since the last show.
            if (menuOpen) onClosePopupMenuListener(item.id)
        }
    }

    init {
        likeButton.setOnClickListener { onLikeClicked(reactionListener, it) }
        dislikeButton.setOnClickListener { onDislikeClicked(reactionListener, it) }
        moreButton.setOnClickListener {
            onMoreClicked(isUserContent, onOpenPopupMenuListener, isModeratorNews, isModeratorComment, it)
        }
    }

    private fun onLikeClicked(
        reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
        view: View
    ) {
        // The action depends on the state before the click: already liked gives DELETE, currently
        // disliked gives REVERSE, otherwise RATE. Example: with dislike selected, tapping like
        // sends REVERSE, then like becomes selected and dislike is cleared.
        reactionListener(
            if (likeButton.isSelected) ActionType.DELETE
            else if (dislikeButton.isSelected) ActionType.REVERSE
            else ActionType.RATE,
            ObjectType.COMMENT,
            item.id,
            ReactionType.LIKE,
            1
        )
        // Selection flips locally without waiting for the callback. The counter is not changed
        // until the next bind.
        likeButton.isSelected = !likeButton.isSelected
        dislikeButton.isSelected = false
    }

    private fun onDislikeClicked(
        reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
        view: View
    ) {
        // Mirrors onLikeClicked with the roles swapped: already disliked gives DELETE, currently
        // liked gives REVERSE.
        reactionListener(
            if (dislikeButton.isSelected) ActionType.DELETE
            else if (likeButton.isSelected) ActionType.REVERSE
            else ActionType.RATE,
            ObjectType.COMMENT,
            item.id,
            ReactionType.DISLIKE,
            1
        )
        dislikeButton.isSelected = !dislikeButton.isSelected
        likeButton.isSelected = false
    }

    private fun onMoreClicked(
        isUserContent: (String) -> Boolean,
        onOpenPopupMenuListener: (String) -> Unit,
        isModeratorNews: () -> Boolean,
        isModeratorComment: () -> Boolean,
        view: View
    ) {
        // Visibility is recomputed on every open because the holder is reused for other comments.
        // Example: for a non-moderator's own comment, REPORT, BAN_USER and both reaction entries
        // are hidden, DELETE is shown, and EDIT is shown only while item.time.isChangesAvailable()
        // holds.
        val ownItem = isUserContent(item.user.id)
        val menu = menu.menu
        menu.findItem(REPORT).isVisible = !ownItem
        menu.findItem(EDIT).isVisible =
            ownItem && item.time.isChangesAvailable()
        menu.findItem(DELETE).isVisible =
            ownItem || isModeratorNews() || isModeratorComment()
        menu.findItem(BAN_USER).isVisible = isModeratorNews() || isModeratorComment()
        menu.findItem(DISLIKE_MENU).isVisible = isModeratorNews() || isModeratorComment()
        menu.findItem(LIKE_MENU).isVisible = isModeratorNews() || isModeratorComment()

        // menuOpen is set before show, so the popup callback for this showing reports a close
        // unless an entry is chosen.
        onOpenPopupMenuListener(item.id)
        menuOpen = true
        popupMenu.show()
    }

    /**
     * Every view is rewritten on each call, including the URL click listener, so nothing from a
     * previously bound comment remains.
     */
    open fun bind(item: CommentModel) {
        this.item = item

        avatarView.loadAvatar(item.user.avatar, BaseR.drawable.ic_avatar_placeholder)
        authorText.text = item.user.name
        authorText.typeface = authorTypeface()
        dateText.text = item.time.formatDate()

        commentText.text = item.text

        // Button selection mirrors the stored reaction. Any other value leaves both buttons
        // unselected.
        likeButton.isSelected = item.userReaction == ReactionType.LIKE
        dislikeButton.isSelected = item.userReaction == ReactionType.DISLIKE
        updateCounter(item.rating)
        commentText.setOnUrlClickListener { url -> onOpenUrl(url) }
    }

    /**
     * A zero rating hides the counter; any other value, including a negative one, is shown.
     * Example: rating -3 shows "-3" and keeps the dislike button beside the counter, while rating
     * 0 hides the counter and moves the button to ID_NO_COUNTER_ANCHOR.
     */
    private fun updateCounter(count: Int) {
        val hasCounter = count != 0
        with(counterText) {
            text = count.toString()
            visibility = if (hasCounter) View.VISIBLE else View.GONE
        }

        // Adjust position of Dislike button next to Counter TextView
        val startAnchor = if (hasCounter) ID_COUNTER_TEXT else ID_NO_COUNTER_ANCHOR
        // Clones the root's current constraints and reapplies them with only the dislike button's
        // start link changed. This runs on every bind.
        ConstraintSet().apply {
            clone(rootLayout)
            connect(ID_DISLIKE_BUTTON, START, startAnchor, END)
        }.applyTo(rootLayout)
    }
}
