/*
 * Binds one comment row in a RecyclerView list and turns taps into callbacks supplied by the
 * owner. bind stores the CommentModel that every listener wired once in init reads later, so bind
 * must run before any tap. Like and dislike taps choose an action from the buttons' current
 * selected state, report it, then flip the selection locally. The overflow menu is a lazily built
 * PopupMenu wrapped in an OverflowPopup, and menuOpen, shared by the item-click handler and the
 * popup's callback, decides whether a dismissal is reported as a close.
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
import androidx.recyclerview.widget.RecyclerView
import app.complaint.ComplaintType
import app.ui.OverflowPopup
import base.ObservableModel
import clipboard.CopyableContent
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.createOverflowPopup
import etalon.sports.ru.extension.highlightRange
import app.chat.adapter.avatarPlaceholder
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setOnUrlClickListener
import etalon.sports.ru.extension.toDateText
import etalon.sports.ru.user.ui.R
import feedback.ActionType
import feedback.ReactionType
import status.HtmlTextBinder

class CommentViewHolder3(
    view: View,
    private val openContentListener: (content: ObservableModel, Boolean) -> Unit,
    private val openContentParentListener: (id: String, type: ObjectType) -> Unit,
    private val onReportListener: (ComplaintType, String, String) -> Unit,
    private val onAddReactionListener: (
        action: ActionType, contentType: ObjectType, contentId: String,
        reactionType: ReactionType, position: Int
    ) -> Unit,
    private val onCopyComment: (CopyableContent) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val rootView: View = view

    /**
     * Set by bind; being lateinit, any listener firing before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: CommentModel

    // Cleared when a menu item is picked, so dismissing after a pick is not reported as a close
    private var menuOpen = true

    /**
     * Looked up eagerly because init attaches listeners to these views; requireViewById throws if
     * an id is absent, so a mismatched layout fails at construction.
     */
    private val reactionLayout: ConstraintLayout = rootView.requireViewById<ConstraintLayout>(R.id.clReaction)
    private val contentLayout: ConstraintLayout = rootView.requireViewById<ConstraintLayout>(R.id.clRoot)
    private val likeButton: ImageView = rootView.requireViewById<ImageView>(R.id.imgThumbUp)
    private val dislikeButton: ImageView = rootView.requireViewById<ImageView>(R.id.imgThumbDown)
    private val reactionCountView: TextView = rootView.requireViewById<TextView>(R.id.tvReactionCount)
    private val openContentButton: TextView = rootView.requireViewById<TextView>(R.id.tvReadComment)

    /**
     * Resolved on first use, which for most of these is the first bind.
     */
    private val statusIndicatorView: TextView by lazy { rootView.requireViewById<TextView>(R.id.tvStatusIndicator) }
    private val avatarView: ImageView by lazy { rootView.requireViewById<ImageView>(R.id.imgAvatar) }
    private val menuButton: ImageView by lazy { rootView.requireViewById<ImageView>(R.id.imgMenu) }
    private val parentTitleView: TextView by lazy { rootView.requireViewById<TextView>(R.id.tvParentTitle) }
    private val commentTextView: TextView by lazy { rootView.requireViewById<TextView>(R.id.tvComment) }
    private val dateView: TextView by lazy { rootView.requireViewById<TextView>(R.id.tvDate) }
    private val authorNameView: TextView by lazy { rootView.requireViewById<TextView>(R.id.tvName) }
    private val statusView: TextView by lazy { rootView.requireViewById<TextView>(R.id.tvStatus) }
    /**
     * Reading popupMenu here forces it to be built and inflated first, so the overflow popup wraps
     * an already inflated menu; the callback reports a close only while menuOpen is still true.
     */
    private val spanClickHandler: OverflowPopup by lazy {
        menuButton.createOverflowPopup(popupMenu.menu as MenuBuilder) {
            if (menuOpen) {
                onClosePopupMenuListener(model.id)
            }
        }
    }

    private val popupMenu: PopupMenu by lazy {
        PopupMenu(itemView.context, menuButton).apply {
            inflate(R.menu.menu_comment)
            setOnMenuItemClickListener {
                menuOpen = false
                when (it.itemId) {
                    // valueOf matches the parent type's name against ComplaintType constants; a
                    // name with no matching constant throws, and runCatching turns that into NEWS.
                    R.id.actionReport -> onReportListener(
                        runCatching { ComplaintType.valueOf(model.parentType.toString()) }.getOrDefault(
                            ComplaintType.NEWS
                        ), model.parentId, model.id
                    )

                    R.id.actionCopy -> onCopyComment(model)
                }
                // Returning true marks the click as handled.
                true
            }
        }
    }

    init {
        openContentButton.setOnClickListener { openContentListener(model, true) }

        menuButton.setOnClickListener {
            // Visibility is reset on every open: only copy is forced visible, and report keeps
            // whatever visibility the menu resource gives it.
            with(popupMenu.menu) {
                findItem(R.id.actionEdit).isVisible = false
                findItem(R.id.actionDelete).isVisible = false
                findItem(R.id.actionCopy).isVisible = true
                findItem(R.id.actionBan).isVisible = false
                findItem(R.id.actionAnswer).isVisible = false
                findItem(R.id.actionBlock).isVisible = false
            }
            // Rearmed before showing, so a dismiss without a pick is reported as a close.
            menuOpen = true
            spanClickHandler.show()
            onOpenPopupMenuListener(model.id)
        }

        contentLayout.setOnClickListener { openContentListener(model, false) }

        // The action is chosen from the state before this tap, then the selection flips: liked
        // gives DELETE and clears like; disliked gives REVERSE, selects like and clears dislike;
        // neither gives RATE and selects like.
        likeButton.setOnClickListener {
            val action = when {
                likeButton.isSelected -> ActionType.DELETE
                dislikeButton.isSelected -> ActionType.REVERSE
                else -> ActionType.RATE
            }
            onAddReactionListener.invoke(action, ObjectType.COMMENT, model.id, ReactionType.LIKE, 1)
            likeButton.isSelected = !likeButton.isSelected
            dislikeButton.isSelected = false
        }

        // Mirrors the like handler with roles swapped; for example, tapping dislike while like is
        // selected sends REVERSE with DISLIKE and leaves only dislike selected.
        dislikeButton.setOnClickListener {
            val action = when {
                dislikeButton.isSelected -> ActionType.DELETE
                likeButton.isSelected -> ActionType.REVERSE
                else -> ActionType.RATE
            }
            onAddReactionListener.invoke(action, ObjectType.COMMENT, model.id, ReactionType.DISLIKE, 1)
            dislikeButton.isSelected = !dislikeButton.isSelected
            likeButton.isSelected = false
        }

        commentTextView.setOnClickListener { openContentListener(model, false) }
    }

    private fun TextView.updateReactionCount(value: Int) {
        text = value.toString()
        visibility = if (value == 0) View.GONE else View.VISIBLE

        // The dislike button follows the count, or the anchor view while the count is hidden
        ConstraintSet().run {
            clone(reactionLayout)
            // A count of 0 hides the view and hangs the dislike start on reactionAnchor; a count
            // of 3 shows "3" and hangs it on the count's end. clone copies the current
            // constraints, so only this one link changes.
            val view = if (value == 0) R.id.reactionAnchor else R.id.tvReactionCount
            connect(R.id.imgThumbDown, ConstraintSet.START, view, ConstraintSet.END)
            applyTo(reactionLayout)
        }
    }

    fun bind(model: CommentModel) {
        with(model) {
            // Stored first so that the listeners from init read this row's model after the holder
            // is recycled.
            this@CommentViewHolder3.model = this
            avatarView.loadAvatar(user.avatar, user.avatarPlaceholder)

            // Both selections are reset from the model because a recycled holder keeps the
            // previous row's state.
            likeButton.isSelected = reaction == ReactionType.LIKE
            dislikeButton.isSelected = reaction == ReactionType.DISLIKE

            with(parentTitleView) {
                // A missing parent gives an empty title.
                val text = model.parent?.title.orEmpty()
                this.text = text
            }

            val authorName = user.name
            var indexStart =
                authorName.indexOf(user.name)
            var indexEnd = indexStart + user.name.length
            authorNameView.typeface = Typeface.DEFAULT
            // The name is searched for in itself, so indexStart is 0 and the whole name from 0 to
            // its length is highlighted.
            authorNameView.text = SpannableStringBuilder().apply {
                append(authorName)
                highlightRange(indexStart, indexEnd)
            }

            dateView.text = date.toDateText()
            commentTextView.text = text

            // Goes through the count and anchor logic of updateReactionCount.
            reactionCountView.updateReactionCount(reactionCount)

            statusView.run { HtmlTextBinder.bind(this, this@CommentViewHolder3.model.user) }

            statusIndicatorView.visibility = if (hasStatus) View.VISIBLE else View.GONE

            // Set here rather than in init because it captures this model's parentId and
            // parentType.
            parentTitleView.setOnClickListener { openContentParentListener(parentId, parentType) }

            commentTextView.setOnUrlClickListener { url ->
                onOpenUrl(url)
            }
        }
    }
}
