/*
 * Runs the interactor's load with applySchedulers, toggles the view's loading flag around it and
 * passes the result to showStanding. Failures go through handleErrors and are then logged.
 */
package standing

import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable

class StandingPresenterImpl(
    private val view: StandingView,
    private val standingInteractor: StandingInteractor
) : StandingPresenter {

    private var loading = false
    override val subscriptions = CompositeDisposable()

    override fun loadStandings(seasonId: String, groupName: String) {
        addJob {
            standingInteractor.loadStanding(seasonId, groupName)
                .applySchedulers()
                .doOnSubscribe { setLoading(true) }
                .doOnSuccess { setLoading(false) }
                .handleErrors(view)
                .subscribe({ teamStanding ->
                    view.showStanding(teamStanding)
                }, { it.logError() })
        }
    }

    /**
     * Keeps the local flag in step with the view.
     */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        view.setLoading(isLoading)
    }
}
