/*
 * Fetches a team's statistics over Apollo GraphQL and stores each successful result through
 * TeamDao. On any failure it falls back to the stored team, paired with the error.
 */
package team.stats

import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.ApolloClient
import dao.TeamDao
import entity.StatisticTeamEntity
import etalon.sports.ru.extension.checkErrors
import io.reactivex.Single
import tournament.mapping.TournamentSnapshotMapper
import app.comments2.TeamStatisticQuery

internal class TeamStatisticsRepository(
    private val apolloClient: ApolloClient,
    private val teamDao: TeamDao,
    private val entityMapper: TournamentSnapshotMapper,
) {
    // On failure the cached team is returned together with the error
    fun fetchTeam(teamId: String): Single<Pair<StatisticTeamEntity, Throwable?>> =
        Rx2Apollo.from(apolloClient.query(TeamStatisticQuery(teamId)))
            .singleOrError()
            .flatMap<Pair<StatisticTeamEntity, Throwable?>> { response ->
                response.checkErrors()

                // A response with no team fragment, or one the mapper turns into null, becomes a
                // NullPointerException, which sends the call to the cache fallback.
                entityMapper.mapEntity(response.data?.statTeam?.fragments?.teamStatFragment)
                    ?.let { Single.just(it to null) }
                    ?: Single.error(NullPointerException())
            }
            .doOnSuccess { (statisticTeam, _) -> saveTeam(statisticTeam) }
            .onErrorResumeNext { error: Throwable -> loadCachedTeam(teamId, error) }

    /**
     * saveTeam runs in doOnSuccess before this fallback, so a cached team is not written back. If
     * the DAO read fails too, its error reaches the subscriber.
     */
    private fun loadCachedTeam(teamId: String, error: Throwable): Single<Pair<StatisticTeamEntity, Throwable>> =
        teamDao.getTeam(teamId).map { toStatisticsResult(error, it) }

    private fun toStatisticsResult(error: Throwable, statisticTeam: StatisticTeamEntity) : Pair<StatisticTeamEntity, Throwable> = statisticTeam to error

    private fun saveTeam(statisticTeam: StatisticTeamEntity) = teamDao.insert(statisticTeam)
}
