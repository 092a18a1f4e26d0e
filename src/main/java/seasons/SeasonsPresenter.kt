/*
 * Drives the season picker. SeasonsPresenterImpl asks TeamSeasonsSource for the team's seasons and
 * reports progress, error, header visibility and the list to SeasonsView on the main thread. Its
 * subscription is held until detachView.
 */
package seasons

import app.teamstats.TeamSeasonsSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.statistic.StatisticTeamSeasonModel

interface SeasonsView {
    fun showSeasons(seasonList: List<StatisticTeamSeasonModel>)
    fun showProgress(isVisible: Boolean)
    fun showError(isVisible: Boolean, error: Throwable?)
    fun setHeaderHidden(isHidden: Boolean)
}

interface SeasonsPresenter {
    fun loadSeasons()
    fun detachView()
}

/** Loads the team's seasons for the season picker; the header hides while there are none. */
class SeasonsPresenterImpl(
    private val view: SeasonsView,
    private val source: TeamSeasonsSource,
) : SeasonsPresenter {

    private val disposables = CompositeDisposable()

    override fun loadSeasons() {
        // Any earlier error is cleared and progress is shown before the request starts, so a retry
        // does not keep showing the old error.
        view.showError(false, null)
        view.showProgress(true)
        disposables.add(
            source.getTeamSeasons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ seasons ->
                    view.showProgress(false)
                    // An empty list hides the header but is still passed to showSeasons.
                    view.setHeaderHidden(seasons.isEmpty())
                    view.showSeasons(seasons)
                }, { error ->
                    view.showProgress(false)
                    view.setHeaderHidden(true)
                    view.showError(true, error)
                })
        )
    }

    override fun detachView() {
        // Unlike dispose, clear keeps the container usable, so loadSeasons can run again after a
        // detach.
        disposables.clear()
    }
}
