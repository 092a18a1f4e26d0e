/*
 * Declares the data operations behind complaints: reading whether a session exists, sending chat,
 * news-or-blog and comment complaints as completables, and adding a user to the blocked list.
 */
package app.complaint

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintRepository {

    fun isAuthorized(): Single<Boolean>

    fun sendChatComplaint(objectId: String,
                          complaintId: String,
                          reason: String): Completable

    fun sendNewsOrBlogComplaint(type: ComplaintType,
                                objectId: String,
                                complaintId: String,
                                reason: String): Completable

    fun sendCommentComplaint(complaintId: String,
                             reason: String): Completable

    fun blockUser(userId: String): Completable
}
