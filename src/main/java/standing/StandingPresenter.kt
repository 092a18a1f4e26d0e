/*
 * Presenter contract that loads a season group's standings as a job owner.
 */
package standing

import app.navigation.JobOwner

interface StandingPresenter : JobOwner {
    fun loadStandings(seasonId: String, groupName: String)
}
