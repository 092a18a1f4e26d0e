/*
 * Converts a TeamStatFragment.CurrentSeason into a CurrentSeasonEntity. Null input returns null;
 * otherwise TournamentMapperUtil builds the entity, using SeasonEntityMapper for the tournament
 * and TeamStandingEntityMapper for the standing.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.CurrentSeasonEntity

class CurrentSeasonEntityMapper(
    private val statisticTournamentsEntityDataMapper: SeasonEntityMapper,
    private val teamStandingEntityDataMapper: TeamStandingEntityMapper
) : BaseDataMapper<TeamStatFragment.CurrentSeason, CurrentSeasonEntity>() {

    override fun map(currentSeason: TeamStatFragment.CurrentSeason?): CurrentSeasonEntity? {
        currentSeason ?: return null
        return TournamentMapperUtil.toDomain(
            currentSeason,
            statisticTournamentsEntityDataMapper,
            teamStandingEntityDataMapper
        )
    }
}
