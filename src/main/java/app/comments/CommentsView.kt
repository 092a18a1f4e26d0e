/*
 * Callbacks a presenter uses to push comment data, progress and errors to a screen, on top of
 * DataView. Most methods have empty default bodies, so an implementation overrides only what it
 * displays; showAddedComment, showEditedComment, onDeleteCommentError, setLoading and
 * showSendError have no body and must be implemented.
 */
package app.comments

import base.DataView
import comments.Direction
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel

interface CommentsView : DataView {
    fun showChildComments(list: List<Any>) {}
    fun showNewComments(list: List<Any>) {}
    fun showMoreComments(list: List<Any>) {}
    fun showMoreChildComments(list: List<Any>) {}
    fun showComment(model: CommentModel) {}
    fun showAddedComment(comment: CommentModel)
    fun showEditedComment(comment: CommentModel)
    fun onEditCommentError(success: Boolean, error: Throwable? = null) {}
    /**
     * Unlike onEditCommentError, this passes back the comment's type, id and commentId along with
     * the outcome.
     */
    fun onDeleteCommentError(success: Boolean, type: ObjectType, id: String, commentId: String, error: Throwable? = null)
    fun setLoading(loading: Boolean)
    fun showError(needShow: Boolean, error: Throwable? = null) {}
    fun showProgress(show: Boolean, direction: Direction = Direction.BOTTOM) {}
    fun showSendError(success: Boolean, error: Throwable? = null, fromMessageId: String? = null, isChild: Boolean = false)
    fun showMessageComments(messageId: String, list: List<Any>, hasMore: Boolean) {}
    fun showChildComment(model: ChildCommentModel) {}
    fun showComments(list: List<Any>) {}
    fun showCommentsPage(list: List<Any>) {}
}
