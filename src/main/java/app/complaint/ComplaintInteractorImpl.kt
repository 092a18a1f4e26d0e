/*
 * Adds a thin layer of rules over ComplaintRepository. The authorization check fails with an error
 * instead of returning false, and content complaints are routed by type to the matching repository
 * call; the comment and block calls pass straight through.
 */
package app.complaint

import etalon.sports.ru.api.error.UnauthenticatedErrorException
import io.reactivex.Completable
import io.reactivex.Single

class ComplaintInteractorImpl(private val repository: ComplaintRepository) : ComplaintInteractor {

    override fun isAuthorized(): Single<Boolean> {
        // Maps false to an UnauthenticatedErrorException error, so a subscriber's success branch
        // only ever receives true.
        return repository.isAuthorized().flatMap { isAuthorized ->
            if (isAuthorized) {
                Single.just(isAuthorized)
            } else {
                Single.error(UnauthenticatedErrorException { })
            }
        }
    }

    override fun sendComplaint(type: ComplaintType,
                               objectId: String,
                               complaintId: String,
                               reason: String): Completable {
        // NEWS and BLOGPOST share one repository call that also receives the type, while CHAT goes
        // to the chat call without it.
        return when (type) {
            ComplaintType.NEWS,
            ComplaintType.BLOGPOST -> repository.sendNewsOrBlogComplaint(type, objectId, complaintId, reason)
            ComplaintType.CHAT -> repository.sendChatComplaint(objectId, complaintId, reason)
            else -> Completable.complete()
        }
    }

    override fun sendUserComplaint(complaintId: String, reason: String): Completable {
        return Completable.complete()
    }

    override fun sendCommentComplaint(complaintId: String, reason: String): Completable {
        return repository.sendCommentComplaint(complaintId, reason)
    }

    override fun blockUser(userId: String): Completable {
        return repository.blockUser(userId)
    }
}
