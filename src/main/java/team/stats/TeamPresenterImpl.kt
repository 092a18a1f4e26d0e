/*
 * Loads a team's statistics items through TopPlayersSource and drives TeamView. The request is
 * registered as a job and progress is shown while it runs. The result goes to showStatistics, or,
 * after logging, to showError.
 */
package team.stats

import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable

internal class TeamPresenterImpl(
    private val interactor: TopPlayersSource,
    private val view: TeamView,
) : TeamPresenter {
    private val disposables = CompositeDisposable()

    override fun loadStatistics(teamId: String) {
        addJob {
            interactor.getTopPlayers(teamId)
                .applySchedulers()
                .doOnSubscribe {
                    // Each new load first hides the error left by a previous failure.
                    view.showError(false)
                    view.showProgress(true)
                }
                .bindUntilDestroy(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe({ view.showStatistics(it) }, {
                    it.logError()
                    view.showError(true, it)
                })
        }
    }

    override val subscriptions: CompositeDisposable get() = disposables
}
