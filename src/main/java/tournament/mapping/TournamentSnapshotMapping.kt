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
            currentTournaments = currentTournamentsMapper.mapAll(team.currentTournaments?.toList() ?: emptyList()),
            lastFive = lastFiveMapper.mapAll(team.lastFive?.toList() ?: emptyList()),
            roster = rosterMapper.mapAll(team.roster.toList())
        )
    }
}
