package team.stats

import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.ApolloClient
import dao.TeamDao
import entity.StatisticTeamEntity
import etalon.sports.ru.extension.checkErrors
import fq.v_2
import tournament.mapping.TournamentSnapshotMapper
import app.comments2.TeamStatisticQuery

internal class TeamStatisticsRepository(
    private val apolloClient: ApolloClient,
    private val teamDao: TeamDao,
    private val entityMapper: TournamentSnapshotMapper,
) {
    // On failure the cached team is returned together with the error
    fun fetchTeam(teamId: String): v_2<Pair<StatisticTeamEntity, Throwable?>> =
        Rx2Apollo.from(apolloClient.query(TeamStatisticQuery(teamId)))
            .j()
            .n<Pair<StatisticTeamEntity, Throwable?>> { response ->
                response.checkErrors()

                // A missing team fragment becomes an error, so the cached team is used instead.
                entityMapper.statisticTeam(response.data?.team?.fragments?.teamStatFragment)
                    ?.let { v_2.s(it to null) }
                    ?: v_2.k(NullPointerException())
            }
            .i { (statisticTeam, _) -> saveTeam(statisticTeam) }
            .v { loadCachedTeam(teamId, it) }

    private fun loadCachedTeam(teamId: String, error: Throwable): v_2<Pair<StatisticTeamEntity, Throwable>> =
        teamDao.getTeam(teamId).t { toStatisticsResult(error, it) }

    /**
     * The cached team is paired with the original error, not the cache lookup's error.
     */
    private fun toStatisticsResult(error: Throwable, statisticTeam: StatisticTeamEntity) : Pair<StatisticTeamEntity, Throwable> = statisticTeam to error

    private fun saveTeam(statisticTeam: StatisticTeamEntity) = teamDao.insert(statisticTeam)
}
