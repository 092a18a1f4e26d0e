/*
 * Turns the repository's team-and-error pair into the ordered list of screen items: an optional
 * cache notice, then standings, last matches and roster sections.
 */
package team.stats

import app.cache.CacheModel
import entity.StatisticTeamEntity
import etalon.sports.ru.extension.addItem
import io.reactivex.Single
import tournament.mapping.TournamentSnapshotDtoMapper

internal class TeamStatisticsLoader(
    private val repository: TeamStatisticsRepository,
    private val statisticTeamMapper: TournamentSnapshotDtoMapper,
) : TopPlayersSource {
    override fun getTopPlayers(teamId: String): Single<List<Any>> =
        repository.fetchTeam(teamId).map { buildItems(it) }

    private fun buildItems(entityAndError: Pair<StatisticTeamEntity?, Throwable?>): List<Any> {
        val (statisticTeam, throwable) = entityAndError
        // The error goes first, so a cached result after a failed request shows its notice above
        // the content.
        return mutableListOf<Any>()
            .apply { throwable?.let { addItem(CacheModel(error = it)) } }
            .apply {
                statisticTeamMapper.mapEntity(statisticTeam)?.let { team ->
                    val currentTournaments = team.currentTournamentsList.filter { it.type == TournamentKind.TOURNAMENT }

                    // Empty sections are left out, so a team with no data yields at most the cache
                    // notice.
                    if (currentTournaments.isNotEmpty()) {
                        add(StandingsPageItem(currentTournaments))
                    }

                    if (team.lastFiveList.isNotEmpty()) {
                        add(LastMatchesItem(team.lastFiveList))
                    }

                    if (team.rosterList.isNotEmpty()) {
                        add(TopPlayersItem(team.rosterList))
                    }
                }
            }
    }
}
