/*
 * Builds a StatisticTeamEntity from a team-stat fragment. The id is copied, and the current
 * tournaments, the last five results and the roster are each turned into lists and passed to the
 * matching mapper's mapAll.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.StatisticTeamEntity

object TournamentSnapshotMapping {
    fun map(
        team: TeamStatFragment,
        currentTournamentsMapper: CurrentSeasonMapper,
        lastFiveMapper: CompetitorMapper,
        rosterMapper: AchievementCareerStatMapper
    ): StatisticTeamEntity =
        mapInternal(team, currentTournamentsMapper, lastFiveMapper, rosterMapper)
    
    private fun mapInternal(
        team: TeamStatFragment,
        currentTournamentsMapper: CurrentSeasonMapper,
        lastFiveMapper: CompetitorMapper,
        rosterMapper: AchievementCareerStatMapper
    ): StatisticTeamEntity {
        return StatisticTeamEntity(
            id = team.id,
            currentTournamentsList = currentTournamentsMapper.mapAll(team.currentTournaments?.toList() ?: emptyList()),
            lastFiveList = lastFiveMapper.mapAll(team.lastFive?.toList() ?: emptyList()),
            rosterList = rosterMapper.mapAll(team.roster.toList())
        )
    }
}
