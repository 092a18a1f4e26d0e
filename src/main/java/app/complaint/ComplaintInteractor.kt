/*
 * Declares the complaint operations a presenter calls: an authorization check, calls that send
 * complaints about content, comments and users, and a call that blocks a user, all reactive.
 */
package app.complaint

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintInteractor {
    fun sendComplaint(type: ComplaintType,
                      objectId: String,
                      complaintId: String,
                      reason: String): Completable

    fun isAuthorized(): Single<Boolean>
    fun sendCommentComplaint(complaintId: String, reason: String): Completable
    fun blockUser(userId: String): Completable
    fun sendUserComplaint(complaintId: String, reason: String): Completable
}
