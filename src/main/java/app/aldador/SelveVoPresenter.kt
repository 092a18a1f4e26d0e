/*
 * Presenter that turns SelveVoView actions into interactor calls and sends the results to a
 * nullable SelveVoScreen. Each request is wrapped in addJob, and errors from every request go to
 * reportError, never to the screen. Only tag loading drives the screen's loading indicator around
 * its request.
 */
package app.aldador

import app.navigation.JobOwner
import app.selvevo.TagSelectionInteractor
import etalon.sports.ru.extension.applyCompletableSchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.reportError
import io.reactivex.disposables.CompositeDisposable

class SelveVoPresenter(
    private val view: SelveVoScreen?,
    private val interactor: TagSelectionInteractor
) : SelveVoView, JobOwner {
    private var loading = false

    // A single container holds every job
    override val subscriptions: CompositeDisposable = CompositeDisposable()

    override fun loadAnalytics() {
        addJob {
            interactor.saveSelection().applySingleSchedulers()
                .subscribe({
                view?.showScreenData(it)
                view?.showAnalytics()
            }, {
                it.reportError()
            })
        }
    }

    override fun loadTags() {
        addJob {
            // doOnSubscribe turns the indicator on when the request starts, and doFinally turns it
            // off after success, error or disposal, so a failed load does not leave it showing.
            interactor.loadTags().applySingleSchedulers()
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .subscribe({
                view?.showTags(it)
            }, {
                it.reportError()
            })
        }
    }

    override fun showEmptyState() {
        view?.hideContent()
    }

    /**
     * Sends the flag to the screen and stores it in the local field; with a null view only the
     * field changes.
     */
    private fun setLoading(isLoading: Boolean) {
        view?.setLoading(isLoading)
        loading = isLoading
    }

    override fun updateFollowState(selected: Boolean, id: String) {
        addJob {
            interactor.setTagSelected(selected, id).applyCompletableSchedulers().subscribe({
                view?.showFollowed()
            }, { it.reportError() })
        }
    }
}
