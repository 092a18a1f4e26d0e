/*
 * Drives the complaint flow for a view. It checks authorization before asking the view to pick a
 * complaint type, then sends the chosen complaint or block request through ComplaintInteractor on
 * the IO scheduler. Each send calls dismiss on the view when it succeeds. When it fails, it passes
 * the same arguments back to the view and then logs the error. The dialog subscription goes into
 * the shared subscriptions container, while the send handlers register through addJob.
 */
package app.complaint

import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.applyIoSchedulers
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.subscribeOnIo
import io.reactivex.disposables.CompositeDisposable

class ComplaintPresenter(private val interactor: ComplaintInteractor,
                         private val view: ComplaintHandler) : ComplaintView {

    override val subscriptions = CompositeDisposable()

    override fun showComplaintDialog(objectId: String, complaintType: ComplaintType) {
        // Only an UnauthenticatedErrorException closes the view; every error, including that one,
        // is logged, and other errors leave the view open.
        subscriptions.add(interactor.isAuthorized().applyIoSchedulers()
                .subscribe(
                        { view.selectComplaintType(objectId, complaintType) },
                        { error ->
                            if (error is UnauthenticatedErrorException) {
                                view.close()
                            }
                            error.logError()
                        }
                )
        )
    }

    override fun onComplaintSent(type: ComplaintType,
                                 objectId: String,
                                 complaintId: String,
                                 reason: String) {
        addJob {
            interactor.sendComplaint(type, objectId, complaintId, reason)
                    .subscribeOnIo()
                    .applySchedulers(view)
                    .subscribe(
                            view::dismiss
                    ) {
                        // On failure the view receives the same type, object id, complaint id and
                        // reason that were sent, and the error is then logged.
                        view.submitComplaint(type, objectId, complaintId, reason)
                        it.logError()
                    }
        }
    }

    override fun onCommentComplaintSent(complaintId: String, reason: String) {
        addJob {
            interactor.sendCommentComplaint(complaintId, reason)
                    .subscribeOnIo()
                    .applySchedulers(view)
                    .subscribe(
                            view::dismiss
                    ) {
                        // The comment send here and the user send below have the same shape:
                        // dismiss on success, otherwise pass complaintId and reason back to the
                        // view and log the error.
                        view.sendComplaint(complaintId, reason)
                        it.logError()
                    }
        }
    }

    override fun onUserBlocked(userId: String) {
        addJob {
            // Success tells the view the user is blocked; errors are only logged.
            interactor.blockUser(userId)
                    .subscribeOnIo()
                    .applySchedulers(view)
                    .subscribe(
                            view::showUserBlockedMessage,
                            { it.logError() }
                    )
        }
    }

    override fun onUserComplaintSent(complaintId: String, reason: String) {
        addJob {
            interactor.sendUserComplaint(complaintId, reason)
                    .subscribeOnIo()
                    .applySchedulers(view)
                    .subscribe(
                            view::dismiss
                    ) {
                        view.sendComplaint(complaintId, reason)
                        it.logError()
                    }
        }
    }
}
