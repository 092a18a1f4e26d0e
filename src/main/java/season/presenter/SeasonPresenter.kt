package season.presenter

import app.navigation.JobOwner

/**
 * Presenters of this type start their work through JobOwner's launchJob.
 */
interface SeasonPresenter : JobOwner {
    fun loadSeason()
}
