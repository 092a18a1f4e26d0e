/*
 * Declares what a comment list presenter offers its view: loading and paging a thread's child
 * comments, rating, deleting, copying, sharing, reporting, hiding, editing and replying to single
 * comments, posting new ones, changing the sort and paging the main list. It is a JobOwner. The
 * setters hold state that the text-only calls read later.
 */
package app.comments

import app.navigation.JobOwner
import etalon.sports.ru.ObjectType

interface CommentListPresenter : JobOwner {

    /**
     * Like the other thread loaders, it falls back to CommentSort.OLDEST when no sort is given.
     */
    fun getMiddleChildCommentList(objectType: ObjectType, newsId: String, threadId: String, messageId: String,
                                  expanded: Boolean, sort: CommentSort = CommentSort.OLDEST)

    fun rateCommentUp(objectType: ObjectType, newsId: String, commentId: String)

    fun rateCommentDown(objectType: ObjectType, newsId: String, commentId: String)

    fun deleteComment(objectType: ObjectType, newsId: String, commentId: String)

    fun copyComment(commentId: String)

    fun shareComment(commentId: String)

    fun complainComment(objectType: ObjectType, newsId: String, commentId: String)

    fun expandComment(parentId: Long)

    /**
     * This overload takes only an id, unlike the three-argument editComment below, which carries
     * the new text.
     */
    fun editComment(commentId: String)

    fun replyComment(commentId: String)

    fun hideComment(commentId: String)

    fun changeSort(sort: CommentSort)

    fun getChildCommentList(objectType: ObjectType, newsId: String, threadId: String,
                            sort: CommentSort = CommentSort.OLDEST)

    fun paginateNextChildCommentList(objectType: ObjectType, newsId: String, threadId: String,
                                     sort: CommentSort = CommentSort.OLDEST)

    fun refreshComments()

    /**
     * Paging goes by a Long index and a row count, while comment ids elsewhere are Strings.
     */
    fun loadNextPage(index: Long, count: Int)

    fun postComment(objectType: ObjectType, newsId: String, text: String)

    fun replyToComment(objectType: ObjectType, newsId: String, text: String)

    /**
     * Edits the comment whose id setReplyTo stored; the same text as setLastText stored sends nothing.
     */
    fun editComment(objectType: ObjectType, newsId: String, text: String)

    fun setReplyTo(replyTo: String)

    fun setLastText(text: String)

    fun setThreadId(threadId: String?)

    fun setParentText(parentText: String?)

    fun loadNewestComments2(inputId: String)

    fun loadOlderComments(id: Long)
}
