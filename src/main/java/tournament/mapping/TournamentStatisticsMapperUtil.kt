/*
 * Builds a CurrentSeasonModel from a CurrentSeasonEntity in the same shape as the
 * fragment-to-entity step: id and name are copied, the tournament is converted by
 * SeasonDomainMapper and the team standing by SeasonDtoMapper.
 */
package tournament.mapping

import app.model.CurrentSeasonModel
import entity.CurrentSeasonEntity

object TournamentStatisticsMapperUtil {
    internal fun toDomain(
        currentSeason: CurrentSeasonEntity,
        statisticTournamentsMapper: SeasonDomainMapper,
        teamStandingMapper: SeasonDtoMapper
    ) = buildDomain(currentSeason, statisticTournamentsMapper, teamStandingMapper)

    /**
     * Named arguments keep each value bound to its model field regardless of constructor order.
     */
    private fun buildDomain(
        currentSeason: CurrentSeasonEntity,
        statisticTournamentsMapper: SeasonDomainMapper,
        teamStandingMapper: SeasonDtoMapper
    ) = CurrentSeasonModel(
        id = currentSeason.id,
        name = currentSeason.name,
        tournament = statisticTournamentsMapper.mapNonNull(currentSeason.tournament),
        teamStanding = teamStandingMapper.mapNonNull(currentSeason.teamStanding)
    )
}
