/*
 * Maps a CurrentSeasonEntity to a CurrentSeasonModel; null input returns null, otherwise
 * TournamentStatisticsMapperUtil builds the model with SeasonDomainMapper for the tournament and
 * SeasonDtoMapper for the team standing.
 */
package tournament.mapping

import app.model.CurrentSeasonModel
import base.BaseDataMapper
import entity.CurrentSeasonEntity

class TournamentStatisticsMapper(
    private val statisticTournamentsMapper: SeasonDomainMapper,
    private val teamStandingMapper: SeasonDtoMapper
) : BaseDataMapper<CurrentSeasonEntity, CurrentSeasonModel>() {

    override fun map(currentSeason: CurrentSeasonEntity?): CurrentSeasonModel? {
        currentSeason ?: return null
        return TournamentStatisticsMapperUtil.toDomain(currentSeason, statisticTournamentsMapper, teamStandingMapper)
    }
}
