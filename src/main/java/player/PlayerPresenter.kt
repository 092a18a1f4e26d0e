/*
 * Requests a player from PlayerProvider on the io scheduler and reports loading, error and the
 * loaded model to PlayerView on the main thread.
 */
package player

import etalon.sports.ru.extension.handleGracefully
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import player.stats.PlayerProvider

class PlayerPresenter(
    private val interactor: PlayerProvider,
    private val view: PlayerView
) : PlayerActions {
    override val subscriptions = CompositeDisposable()

    /**
     * The whole chain is built and subscribed inside addJob, and the presenter keeps its own
     * CompositeDisposable.
     */
    override fun loadPlayer(playerId: String) = addJob {
        interactor.loadPlayer(playerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Clears any error left by an earlier failed attempt before the spinner appears,
                // so a retry starts from a clean state.
                view.showError(false)
                view.showLoading(true)
            }
            .doFinally { view.showLoading(false) }
            .subscribe(view::showPlayer, { error ->
                error.handleGracefully()
                // The throwable goes to the view so it can describe the failure, and the next load
                // hides it through showError(false).
                view.showError(true, error)
            })
    }
}
