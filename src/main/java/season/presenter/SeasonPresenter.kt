package season.presenter

import app.navigation.JobOwner

/**
 * Presenters of this type start their work through JobOwner's addJob.
 */
interface SeasonPresenter : JobOwner {
    fun loadSeason()
}
