package app.aldador

import app.navigation.JobOwner
import app.selvevo.TagSelectionInteractor
import etalon.sports.ru.extension.applyCompletableSchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.reportError

/**
 * view is nullable; with a null view every result is dropped, while interactor requests still run.
 */
class SelveVoPresenter(
    private val view: SelveVoScreen?,
    private val interactor: TagSelectionInteractor
) : SelveVoView, JobOwner {
    private var loading = false

    // A new container is created on every access
    override val subscriptions: iq.a_2
        get() = iq.a_2()

    /**
     * The saved selection is pushed as screen data before the analytics are shown.
     */
    override fun loadAnalytics() {
        launch {
            interactor.saveSelection().applySingleSchedulers()
                .x({
                view?.showScreenData(it)
                view?.showAnalytics()
            }, {
                it.reportError()
            })
        }
    }

    /**
     * Loading state goes to the view and the loading field together; errors are only reported.
     */
    override fun loadTags() {
        launch {
            interactor.loadTags().applySingleSchedulers()
                .h({ setLoading(true) })
                .f { setLoading(false) }
                .x({
                view?.showTags(it)
            }, {
                it.reportError()
            })
        }
    }

    override fun showEmptyState() {
        view?.hideContent()
    }

    private fun setLoading(isLoading: Boolean) {
        view?.setLoading(isLoading)
        loading = isLoading
    }

    override fun updateFollowState(selected: Boolean, id: String) {
        launch {
            interactor.setTagSelected(selected, id).applyCompletableSchedulers().q({
                view?.showFollowed()
            }, { it.reportError() })
        }
    }
}
