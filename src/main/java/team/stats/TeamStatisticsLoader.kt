package team.stats

import app.cache.CacheModel
import entity.StatisticTeamEntity
import etalon.sports.ru.extension.addItem
import fq.v_2
import mapper.StatisticTeamMapper

/**
 * Turns one team fetch into list items: an optional error item, then standings, last matches and
 * top players, each only when non-empty.
 */
internal class TeamStatisticsLoader(
    private val repository: TeamStatisticsRepository,
    private val statisticTeamMapper: StatisticTeamMapper,
) : TopPlayersSource {
    override fun getTopPlayers(teamId: String): v_2<List<Any>> =
        repository.fetchTeam(teamId).t { buildItems(it) }

    private fun buildItems(entityAndError: Pair<StatisticTeamEntity?, Throwable?>): List<Any> {
        val (statisticTeam, throwable) = entityAndError
        // The error item goes first so it sits at the top, above the cached data returned with it.
        return mutableListOf<Any>()
            .apply { throwable?.let { addItem(CacheModel(throwable = it)) } }
            .apply {
                // If the mapper returns null, the list holds at most the error item.
                statisticTeamMapper.statisticTeam(statisticTeam)?.let { team ->
                    val currentTournaments = team.currentTournaments.filter { it.type == TournamentKind.TOURNAMENT }

                    if (currentTournaments.isNotEmpty()) {
                        add(StandingsPageItem(currentTournaments))
                    }

                    if (team.lastFive.isNotEmpty()) {
                        add(LastMatchesItem(team.lastFive))
                    }

                    if (team.roster.isNotEmpty()) {
                        add(TopPlayersItem(team.roster))
                    }
                }
            }
    }
}
