/*
 * Declares the comment source: storing comments and loading a comment list for an entity in
 * newest, best or oldest order as RxJava Singles, 20 items by default.
 */
package app.comment.db

import comments.entity.CommentEntity
import etalon.sports.ru.ObjectType
import io.reactivex.Single

interface CommentsApi{
   fun saveComments(comments: List<CommentEntity>)
    fun getNewestCommentList(entityId: String, objectType: ObjectType, blogMessageId: Long, limit: Int = 20): Single<List<CommentEntity>>

    fun getBestCommentList(entityId: String, objectType: ObjectType, blogMessageId: Long, limit: Int = 20): Single<List<CommentEntity>>

    fun getOldestCommentList(entityId: String, objectType: ObjectType, blogMessageId: Long, limit: Int = 20): Single<List<CommentEntity>>

    /**
     * Unlike the other getters, this one takes an offset to load best comments beyond the first
     * list.
     */
    fun getNextBestCommentList(entityId: String, objectType: ObjectType, blogMessageId: Long, offset: Int,  limit: Int = 20): Single<List<CommentEntity>>
}
