/*
 * Fetches team seasons inside addJob and reports loading state, progress and results to
 * SeasonView. Subscribing sets isLoading, success or error clears it, and every isLoading write is
 * forwarded to view.showLoading.
 */
package season.presenter

import app.teamstats.TeamSeasonsSource
import etalon.sports.ru.extension.logException
import io.reactivex.disposables.CompositeDisposable

class SeasonPresenterImpl(
    private val seasonInteractor: TeamSeasonsSource,
    private val view: SeasonView,
) : SeasonPresenter {

    private val disposables = CompositeDisposable()

    /**
     * Gives JobOwner access to the presenter's CompositeDisposable.
     */
    override val subscriptions
        get() = disposables

    override fun loadSeason() {
        addJob {
            val single = seasonInteractor.getTeamSeasons()
                .doOnSubscribe {
                    isLoading = true
                }
                .doOnSuccess {
                    view.setProgressVisible(false)
                    isLoading = false
                }
            single.handleErrors(view)
                .subscribe({
                    view.showSeasons(it)
                }, {
                    view.setProgressVisible(true)
                    isLoading = false
                    logException(it)
                })
        }
    }

    /**
     * Starts false without running the setter, so the view hears only the changes made by
     * loadSeason.
     */
    private var isLoading = false
        set(value) {
            field = value
            view.showLoading(value)
        }
}
