/*
 * Top-level comment row that extends CommentViewHolder, passing it the shared callbacks and adding
 * its own reply and avatar clicks. After the base bind, it shows a divider only for reply
 * comments, indents that divider at depth 1, and binds the author's status line through
 * HtmlTextBinder.
 */
package app.comment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import app.comment2.CommentModel2
import app.comment2.user
import app.complaint.ComplaintType
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemCommentListParentBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import feedback.ActionType
import feedback.ReactionType
import status.HtmlTextBinder

class ParentCommentViewHolder(
    view: View,
    openChildListListener: (CommentModel2, Boolean) -> Unit,
    reportListener: (ComplaintType, String, String) -> Unit,
    reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (String) -> Unit,
    onEditComment: (CommentModel2) -> Unit,
    onDeleteComment: (CommentModel2) -> Unit,
    onCopyComment: (CommentModel2) -> Unit,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModeratorNews: () -> Boolean,
    onOpenUrl: (String) -> Unit

) :
    CommentViewHolder(
        view = view,
        reportListener = reportListener,
        reactionListener = reactionListener,
        onEditComment = onEditComment,
        onDeleteComment = onDeleteComment,
        onCopyComment = onCopyComment,
        onOpenPopupMenuListener = onOpenPopupMenuListener,
        onClosePopupMenuListener = onClosePopupMenuListener,
        isUserContent = isUserContent,
        isModeratorNews = isModeratorNews,
        isModeratorComment = isModeratorComment,
        onBanUser = onBanUser,
        onOpenUrl = onOpenUrl
    ) {

    private val binding by viewBinding(ItemCommentListParentBinding::bind)

    /**
     * The listeners are set once per holder and read item when tapped, so they act on whichever
     * comment was bound last; a reply tap passes true, while the avatar tap opens the author's
     * profile by user id.
     */
    init {
        with(binding) {
            txtReply.setOnClickListener {
                openChildListListener(item, true)
            }
            imgAvatar.setOnClickListener {
                onOpenProfileListener(item.user.id)
            }
        }
    }

    override fun bind(model: CommentModel) {
        super.bind(model)
        with(binding) {
            val isReplyComment = model.isReply
            divider.isInvisible = !isReplyComment
            // Both branches assign marginStart because holders are recycled; without the reset to
            // 0, a non-reply or deeper row could keep the indent left by an earlier depth-1 reply.
            divider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // 76dp start indent when the depth is 1
                if (isReplyComment && model.depth == 1) {
                    // Converts dp to pixels: at density 2.0 this gives 152 px, and at 2.625 it
                    // gives 199.5, which is truncated to 199.
                    marginStart = (76 * root.context.resources.displayMetrics.density).toInt()
                } else marginStart = 0
            }
            HtmlTextBinder.bind(txtStatus, model.user)
        }
    }
}
