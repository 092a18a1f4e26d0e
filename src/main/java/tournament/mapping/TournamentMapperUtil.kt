package tournament.mapping

import app.fragments.TeamStatFragment
import entity.CurrentSeasonEntity

object TournamentMapperUtil {
    internal fun toDomain(
        currentSeason: TeamStatFragment.CurrentSeason,
        statisticTournamentsMapper: SeasonEntityMapper,
        teamStandingMapper: TeamStandingEntityMapper
    ) = buildDomain(currentSeason, statisticTournamentsMapper, teamStandingMapper)

    /**
     * Named arguments keep each value tied to its CurrentSeasonEntity field whatever the
     * constructor order.
     */
    private fun buildDomain(
        currentSeason: TeamStatFragment.CurrentSeason,
        statisticTournamentsMapper: SeasonEntityMapper,
        teamStandingMapper: TeamStandingEntityMapper
    ) = CurrentSeasonEntity(
        id = currentSeason.id,
        name = currentSeason.name,
        tournament = statisticTournamentsMapper.mapNonNull(currentSeason.tournament),
        teamStanding = teamStandingMapper.mapNonNull(currentSeason.teamStanding)
    )
}
