package dao

import entity.StatisticTeamEntity
import io.reactivex.Single

/**
 * The cached statistics of a team, keyed by team id.
 */
interface TeamDao {
    /**
     * Ends in an error when no team with this id is stored.
     */
    fun getTeam(teamId: String): Single<StatisticTeamEntity>

    fun insert(team: StatisticTeamEntity)
}
