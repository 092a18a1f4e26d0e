/*
 * Passes load requests to CareerSummaryLoader and registers each subscription through addJob.
 * Results go to the view's showSummary and failures go to handleError.
 */
package qm

import etalon.sports.ru.extension.handleError
import etalon.sports.ru.player.domain.model.PlayerModel
import player.stats.CareerSummaryLoader
import io.reactivex.disposables.CompositeDisposable
import app.navigation.JobOwner

class PlayerCareerPresenter constructor(
        private val view: PlayerCareerView,
        private val interactor: CareerSummaryLoader) : JobOwner {

    /**
     * This holds the subscriptions that addJob registers.
     */
    override val subscriptions = CompositeDisposable()

    fun loadSummary(model: PlayerModel) {
        addJob {
            interactor.loadSummary(model)
                    .subscribe({ resultSummary -> view.showSummary(resultSummary) }, { handleError(it) })
        }
    }
}
