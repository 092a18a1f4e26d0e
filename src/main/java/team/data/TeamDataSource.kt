/*
 * Contract for loading a team's statistic entity asynchronously and for storing one.
 */
package team.data

import app.statistic.entity.StatisticTeamEntity
import io.reactivex.Single

interface TeamDataSource {
    fun loadTeam(teamId: String): Single<StatisticTeamEntity>
    fun saveTeam(team: StatisticTeamEntity)
}
