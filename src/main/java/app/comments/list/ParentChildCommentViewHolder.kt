/*
 * Shows a comment in a parent-child list row, reusing CommentViewHolder for the shared comment
 * behaviour and passing most callbacks straight to it. Only the reply-thread and profile-open
 * callbacks stay here. They are wired once, in init, to the reply label and the avatar. Each bind
 * call first runs the base binding, then fills the status text from the comment's user.
 */
package app.comments.list

import android.view.View
import app.comment.CommentViewHolder
import app.comment2.CommentModel2
import app.comment2.id
import app.comment2.user
import app.complaint.ComplaintType
import feedback.ActionType
import feedback.ReactionType
import status.HtmlTextBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.databinding.ItemCommentListParentChildBinding
import etalon.sports.ru.comment.model.CommentModel

class ParentChildCommentViewHolder(
    view: View,
    onFocusReplyThreadCommentListener: (id: String) -> Unit,
    reportListener: (type: ComplaintType, id: String, text: String) -> Unit,
    reactionListener: (type: ActionType, page: ObjectType, id: String, add: ReactionType, change: Int) -> Unit,
    onOpenProfileListener: (id: String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (id: String) -> Unit,
    onEditComment: (comment: CommentModel2) -> Unit,
    onDeleteComment: (comment: CommentModel2) -> Unit,
    onCopyComment: (comment: CommentModel2) -> Unit,
    onOpenPopupMenuListener: (key: String) -> Unit,
    onClosePopupMenuListener: (key: String) -> Unit,
    isUserContent: (id: String) -> Boolean,
    isModeratorNews: () -> Boolean,
    onOpenUrl: (url: String) -> Unit,
) : CommentViewHolder(
    view,
    reportListener,
    reactionListener,
    onEditComment,
    onDeleteComment,
    onCopyComment,
    onOpenPopupMenuListener,
    onClosePopupMenuListener,
    isUserContent,
    isModeratorNews,
    isModeratorComment,
    onBanUser,
    onOpenUrl,
) {

    /**
     * The delegate creates the binding from the holder's view the first time it is read, which is
     * the init block below.
     */
    private val viewBinding by viewBinding(ItemCommentListParentChildBinding::bind)

    init {
        with(viewBinding) {
            // The lambda reads item when tapped, not when it is set, so after rebinding the
            // callback gets the new comment's id.
            txtReply.setOnClickListener { onFocusReplyThreadCommentListener.invoke(item.id) }
            imgAvatar.setOnClickListener { onOpenProfileListener.invoke(item.user.id) }
        }
    }

    override fun bind(item: CommentModel) {
        // The base binding runs first, and the status line is filled after it.
        super.bind(item)

        with(viewBinding) {
            HtmlTextBinder.bind(txtStatus, item.user)
        }
    }
}
