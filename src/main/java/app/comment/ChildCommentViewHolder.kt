/*
 * Shows one child comment row and turns taps into calls to the listeners passed in, which carry
 * the bound comment's ids. bind stores the model in item, and every click handler and menu action
 * reads from it, so bind must run before any tap. Like and dislike update their selected state
 * right away on tap, and the next bind resets it from the model. The More menu is built once per
 * holder, its item visibility is worked out again each time it opens, and popupEnabled keeps the
 * close callback from firing after a menu item was picked.
 */
package app.comment

import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2 as CommentItem
import app.comments.CommentViewIds
import app.comments.ResourceIds
import app.complaint.ComplaintType
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.databinding.ItemCommentListChildBinding
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.extension.createPopup
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.isChangesAvailable
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setOnUrlClickListener
import feedback.ActionType
import feedback.ReactionType
import etalon.sports.ru.base.R as DesignR
import status.HtmlTextBinder

class ChildCommentViewHolder(
    view: View,
    openChildListWithReplyListener: (ChildCommentModel) -> Unit,
    onReportListener: (complaint: ComplaintType, objectId: String, commentId: String) -> Unit,
    reactionListener: (
        actionType: ActionType,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        position: Int,
    ) -> Unit,
    onOpenProfileListener: (userId: String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (authorId: String) -> Unit,
    onEditComment: (item: CommentItem) -> Unit,
    onDeleteComment: (item: CommentItem) -> Unit,
    onCopyComment: (item: CommentItem) -> Unit,
    onOpenPopupMenuListener: (id: String) -> Unit,
    onClosePopupMenuListener: (id: String) -> Unit,
    isUserContent: (userId: String) -> Boolean,
    isModeratorNews: () -> Boolean,
    private val onOpenUrl: (url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Bound lazily from itemView on first access, so every later access in this holder reuses the
     * same binding.
     */
    private val viewBinding: ItemCommentListChildBinding by
        LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemCommentListChildBinding.bind(viewHolder.itemView)
        }

    // Cleared when a menu item is picked, so dismissing the menu afterwards does not report a close.
    private var popupEnabled = true

    /**
     * lateinit, so a click handled before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: ChildCommentModel

    /**
     * Created on first use and then reused across rebinds; the click handler always returns true
     * to mark the pick as handled.
     */
    private val popupMenu by lazy {
        PopupMenu(viewBinding.root.context, viewBinding.imgMore).apply {
            inflate(ResourceIds.CONTENT_ID)
            setOnMenuItemClickListener {
                // Cleared before the action runs, so the onIsHide callback that follows skips
                // onClosePopupMenuListener.
                popupEnabled = false
                when (it.itemId) {
                    CommentViewIds.menuEdit -> onEditComment(item)
                    CommentViewIds.menuCopy -> onCopyComment(item)
                    CommentViewIds.menuDelete -> onDeleteComment(item)
                    CommentViewIds.menuReport -> {
                        // Maps objectType to a ComplaintType by constant name; when no constant
                        // matches, valueOf throws, runCatching catches it, and NEWS is used.
                        val type = item.objectType.toString()
                        onReportListener(
                            runCatching { ComplaintType.valueOf(type) }
                                .getOrDefault(ComplaintType.NEWS),
                            item.objectId,
                            item.id,
                        )
                    }

                    CommentViewIds.menuBan -> onBanUser.invoke(item.author.id)
                    // Menu like and dislike always send RATE, whatever the current selection, and
                    // leave the buttons' selected state unchanged.
                    CommentViewIds.menuLike -> reactionListener.invoke(
                        ActionType.RATE,
                        ObjectType.COMMENT,
                        item.id,
                        ReactionType.LIKE,
                        1,
                    )

                    CommentViewIds.menuDislike -> reactionListener.invoke(
                        ActionType.RATE,
                        ObjectType.COMMENT,
                        item.id,
                        ReactionType.DISLIKE,
                        1,
                    )
                }
                true
            }
        }
    }

    /**
     * Wraps popupMenu's MenuBuilder in the popup shown under imgMore; because of the lazy
     * delegate, the first call builds popupMenu.
     */
    private val moreMenu by lazy {
        createPopup(
            botton = viewBinding.imgMore,
            menuView = popupMenu.menu as MenuBuilder,
            onIsHide = {
                if (popupEnabled) {
                    onClosePopupMenuListener.invoke(item.id)
                }
            },
        )
    }

    init {
        // Sends the whole child model so the listener can open the reply list for it.
        viewBinding.txtReply.setOnClickListener {
            openChildListWithReplyListener.invoke(item)
        }
        viewBinding.imgLike.setOnClickListener {
            // Chosen from the state before the toggle. If like is already on, the tap sends
            // DELETE; if dislike is on, REVERSE; if neither is on, RATE. The position argument is
            // always 1.
            val actionType = when {
                viewBinding.imgLike.isSelected -> ActionType.DELETE
                viewBinding.imgDislike.isSelected -> ActionType.REVERSE
                else -> ActionType.RATE
            }
            reactionListener.invoke(
                actionType,
                ObjectType.COMMENT,
                item.id,
                ReactionType.LIKE,
                1,
            )
            // Flipped without waiting for the listener's outcome, and dislike is cleared because
            // only one reaction can be shown at a time.
            viewBinding.imgLike.isSelected = !viewBinding.imgLike.isSelected
            viewBinding.imgDislike.isSelected = false
        }
        viewBinding.imgDislike.setOnClickListener {
            // Mirror of the like logic: an active dislike gives DELETE, an active like gives
            // REVERSE, otherwise RATE.
            val actionType = when {
                viewBinding.imgDislike.isSelected -> ActionType.DELETE
                viewBinding.imgLike.isSelected -> ActionType.REVERSE
                else -> ActionType.RATE
            }
            reactionListener.invoke(
                actionType,
                ObjectType.COMMENT,
                item.id,
                ReactionType.DISLIKE,
                1,
            )
            viewBinding.imgDislike.isSelected = !viewBinding.imgDislike.isSelected
            viewBinding.imgLike.isSelected = false
        }
        viewBinding.imgAvatar.setOnClickListener {
            onOpenProfileListener.invoke(item.author.id)
        }
        // Visibility is reset every time because the same menu serves whatever item this holder
        // currently shows. Ban, like and dislike need a moderator comment, report is hidden on the
        // user's own content, edit needs own content that is still changeable, and delete needs
        // own content or moderator news.
        viewBinding.imgMore.setOnClickListener {
            val isUserContent = isUserContent.invoke(item.author.id)
            popupMenu.menu.findItem(CommentViewIds.menuBan).isVisible = isModeratorComment.invoke()
            popupMenu.menu.findItem(CommentViewIds.menuReport).isVisible = !isUserContent
            popupMenu.menu.findItem(CommentViewIds.menuEdit).isVisible =
                isUserContent && item.date.isChangesAvailable()
            popupMenu.menu.findItem(CommentViewIds.menuDelete).isVisible =
                isUserContent || isModeratorNews.invoke()
            popupMenu.menu.findItem(CommentViewIds.menuDislike).isVisible = isModeratorComment.invoke()
            popupMenu.menu.findItem(CommentViewIds.menuLike).isVisible = isModeratorComment.invoke()
            // popupEnabled is reset before show, so if the menu is dismissed without a pick, the
            // close is reported for this id.
            onOpenPopupMenuListener.invoke(item.id)
            popupEnabled = true
            moreMenu.show()
        }
    }

    // Anchors the following view to the count label, or to the view before it while the label is hidden.
    private fun updateCountLabel(count: Int) {
        viewBinding.txtCount.text = count.toString()
        viewBinding.txtCount.visibility = if (count != 0) View.VISIBLE else View.GONE
        // Clones the current layout constraints so that only the one connection below changes when
        // applyTo runs.
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.layoutContent)
        // With count 0, the label is GONE and afterCountView starts at beforeCountView's end. With
        // count 5, the label shows "5" and afterCountView starts at countView's end. Any nonzero
        // value, negatives included, counts as visible.
        val viewBang = if (count == 0) {
            CommentViewIds.beforeCountView
        } else {
            CommentViewIds.countView
        }
        constraintSet.connect(
            CommentViewIds.afterCountView,
            ConstraintSet.START,
            viewBang,
            ConstraintSet.END,
        )
        constraintSet.applyTo(viewBinding.layoutContent)
    }

    /**
     * Assigns item before touching views, because the handlers set up in init read it.
     */
    fun bind(model: ChildCommentModel) {
        item = model
        viewBinding.also { viewBinding ->
            viewBinding.imgAvatar.loadAvatar(
                model.author.avatar,
                DesignR.drawable.ic_avatar_placeholder,
            )
            val builder = SpannableStringBuilder()
            builder.append(model.text)
            viewBinding.txtName.text = model.author.name
            viewBinding.txtDate.text = model.date.formatDate()
            viewBinding.txtComment.text = builder
            HtmlTextBinder.bind(viewBinding.txtStatus, model.author)
            // Reset from the model's reaction, which replaces any selection left on this recycled
            // holder by a previous item or an earlier tap.
            viewBinding.imgLike.isSelected = item.reaction == ReactionType.LIKE
            viewBinding.imgDislike.isSelected = item.reaction == ReactionType.DISLIKE
            // Rating drives both the count text and the constraint anchor.
            updateCountLabel(model.rating)
            // Set again on every bind, so URL taps in the comment text go to onOpenUrl.
            viewBinding.txtComment.setOnUrlClickListener {
                onOpenUrl.invoke(it)
            }
        }
    }
}
