/*
 * Starts loading a team's statistics; job handling comes from JobOwner.
 */
package team.stats

import app.navigation.JobOwner

interface TeamPresenter : JobOwner {
    fun loadStatistics(teamId: String)
}
