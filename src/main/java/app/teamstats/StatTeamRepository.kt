/*
 * Loads a team's season statistics network first: an Apollo query result is mapped to an entity,
 * saved through the data source and emitted. Any error on that path, including a response without
 * the expected fragment, switches to the copy stored by the data source for the same id.
 */
package app.teamstats

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import app.comments2.StatTeamQuery
import app.statistic.entity.StatisticTeamEntity
import etalon.sports.ru.extension.checkResponse
import io.reactivex.Single
import mapper3.RoundMapper
import team.data.TeamDataSource

class StatTeamRepository(
    private val dao: TeamDataSource,
    private val apolloClient: ApolloClient,
    private val statTeamEntityMapper: RoundMapper,
) {

    fun getTeamSeason(teamId: String): Single<StatisticTeamEntity> {
        return fetchTeamSeasonFromNetwork(teamId)
            .onErrorResumeNext { error: Throwable ->
                getCachedTeamSeason(teamId)
            }
    }

    private fun getCachedTeamSeason(residenceId: String): Single<StatisticTeamEntity> {
        return dao.loadTeam(residenceId)
    }

    private fun fetchTeamSeasonFromNetwork(residenceId: String): Single<StatisticTeamEntity> {
        return Rx2Apollo.from(apolloClient.query(StatTeamQuery(residenceId)))
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                val data = response.data
                val fragment = data?.statTeam?.fragments?.statTeamFragment
                if (fragment != null) {
                    val mapped = statTeamEntityMapper.mapNonNull(fragment)
                    // Saved before emitting, so that a later network failure can be served from
                    // this copy.
                    dao.saveTeam(mapped)
                    Single.just(mapped)
                } else {
                    Single.error(NullPointerException("getStatisticTeamSeasonNetwork"))
                }
            }
    }
}
