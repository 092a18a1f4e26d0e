package app.teamstats

import com.apollographql.apollo.rx2.Rx2Apollo
import app.comments2.StatTeamQuery
import app.statistic.entity.StatisticTeamEntity
import etalon.sports.ru.extension.checkResponse
import fq.v_2
import mapper3.RoundMapper
import team.data.TeamDataSource

class StatTeamRepository(
    private val dao: TeamDataSource,
    private val apolloClient: e2.b_2,
    private val statTeamEntityMapper: RoundMapper,
) {

    /**
     * Tries the network first. Any failure, including a rejected response or a missing fragment,
     * falls back to the stored team, and the original error is dropped.
     */
    fun getTeamSeason(teamId: String): v_2<StatisticTeamEntity> {
        return fetchTeamSeasonFromNetwork(teamId)
            .v { error ->
                getCachedTeamSeason(teamId)
            }
    }

    private fun getCachedTeamSeason(residenceId: String): v_2<StatisticTeamEntity> {
        return dao.loadTeam(residenceId)
    }

    private fun fetchTeamSeasonFromNetwork(residenceId: String): v_2<StatisticTeamEntity> {
        return Rx2Apollo.from(apolloClient.d(StatTeamQuery(residenceId)))
            .j()
            .n { response ->
                response.checkResponse()
                val data = response.b()
                val fragment = data?.getStatTeam?.fragments?.statTeamFragment
                // A missing fragment becomes an error, so getTeamSeason falls back to the cache.
                if (fragment != null) {
                    val mapped = statTeamEntityMapper.map(fragment)
                    // Saving before emitting means a later fallback returns the last successful
                    // fetch.
                    dao.saveTeam(mapped)
                    v_2.s(mapped)
                } else {
                    v_2.k(NullPointerException("getStatisticTeamSeasonNetwork"))
                }
            }
    }
}
