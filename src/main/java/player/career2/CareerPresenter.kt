/*
 * Loads a player's last matches through LastMatchesMapper and passes them to the view. Each load
 * is registered with the JobOwner subscriptions via addJob, so clearJobs can stop it. Errors are
 * only logged, which leaves the view unchanged.
 */
package player.career2

import app.navigation.JobOwner
import etalon.sports.ru.extension.logError
import etalon.sports.ru.player.domain.model.PlayerModel
import player.stats.LastMatchesMapper

internal class CareerPresenter(
    private val view: CareerView,
    private val interactor: LastMatchesMapper,
) : JobOwner {

    override val subscriptions = io.reactivex.disposables.CompositeDisposable()

    private fun onMatchesLoaded(matches: List<Any>) {
        view.showMatches(matches)
    }

    private fun onMatchesError(e: Throwable) {
        e.logError()
    }

    fun loadPlayerMatches(player: PlayerModel) {
        addJob {
            interactor.loadLastMatches(player)
                .subscribe(
                    ::onMatchesLoaded,
                    ::onMatchesError
                )
        }
    }
}
