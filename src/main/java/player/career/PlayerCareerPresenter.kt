/*
 * Loads a player's season stats and pushes the resulting list to the view, passing errors to
 * handleError.
 */
package player.career

import app.navigation.JobOwner
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.player.domain.model.PlayerModel
import io.reactivex.disposables.CompositeDisposable
import player.stats.PlayerSeasonStatsLoader

internal class PlayerCareerPresenter(
    private val view: PlayerCareerView,
    private val playerCareerInteractor: PlayerSeasonStatsLoader,
) : JobOwner {

    override val subscriptions: CompositeDisposable = CompositeDisposable()

    fun loadCareer(playerModel: PlayerModel) {
        addJob {
            // The view receives the emitted list unchanged, in whatever order loadStats produces
            // it.
            playerCareerInteractor.loadStats(playerModel)
                .subscribe(
                    { resultCareerMap -> view.showCareer(resultCareerMap) },
                    { error -> error.handleError() }
                )
        }
    }

}
