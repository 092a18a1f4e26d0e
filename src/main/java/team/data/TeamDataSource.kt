package team.data

import app.statistic.entity.StatisticTeamEntity
import fq.v_2

/**
 * Loads and saves a team's statistic entity, keyed by team id.
 */
interface TeamDataSource {
    fun loadTeam(teamId: String): v_2<StatisticTeamEntity>
    fun saveTeam(team: StatisticTeamEntity)
}
