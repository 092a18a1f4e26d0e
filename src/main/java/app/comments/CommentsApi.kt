/*
 * Declares the comment operations for an object identified by an ObjectType and id: reading lists
 * or cursor-based pages, and posting, replying, editing and deleting comments. Each call returns
 * an RxJava Single, so it yields one value or one error once subscribed. Listing calls take a
 * CommentSort and return items typed only as Any, so callers must check each item's type.
 */
package app.comments

import app.comments2.PageInfo
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Single

interface CommentsApi {
    fun getCommentList(type: ObjectType, id: String, parentId: String, commentId: String, sort: CommentSort): Single<List<Any>>
    fun getChildCommentList(type: ObjectType, id: String, parentId: String, sort: CommentSort, ancestorParentId: String? = null): Single<Pair<PageInfo?, List<Any>>>
    fun postComment(type: ObjectType, id: String, comment: String): Single<CommentModel>
    fun replyToComment(type: ObjectType, id: String, comment: String, parentId: String?): Single<ChildCommentModel>
    fun deleteComment(type: ObjectType, id: String, commentId: String): Single<CommentModel>
    fun editComment(type: ObjectType, id: String, commentId: String, comment: String): Single<CommentModel>
    /**
     * The PageInfo in the returned pair is nullable, so callers must handle a page that comes
     * without paging data; user may also be null.
     */
    fun loadCommentPage(type: ObjectType, id: String, cursor: Long, sort: CommentSort, limit: Int, user: UserAuthorizedModel?): Single<Pair<PageInfo?, List<Any>>>
    fun loadChildCommentPage(type: ObjectType, id: String, commentId: String?, sort: CommentSort, cursor: Long, limit: Int, user: UserAuthorizedModel?): Single<Pair<PageInfo?, List<Any>>>
    fun loadChildCommentsFrom(type: ObjectType, id: String, commentId: String, cursor: Long, sort: CommentSort, limit: Int, user: UserAuthorizedModel?): Single<Pair<PageInfo?, List<Any>>>
}
