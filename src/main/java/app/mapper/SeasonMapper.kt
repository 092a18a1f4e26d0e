/*
 * Maps a TeamSeasonEntity to a TeamSeasonModel. The light season mapper handles the seasons list,
 * and the MatchSummaryMapper, held as tournamentSeasonMapper, handles the current season.
 */
package app.mapper

import app.peltavio.TeamSeasonModel
import app.sports.entity.TeamSeasonEntity
import base.BaseDataMapper

class SeasonMapper(private val lightTournamentSeasonMapper: LightTournamentSeasonMapper, private val tournamentSeasonMapper: MatchSummaryMapper) :
    BaseDataMapper<TeamSeasonEntity, TeamSeasonModel>() {
    override fun map(entity: TeamSeasonEntity?): TeamSeasonModel? =
        entity?.toSeasonModel(lightTournamentSeasonMapper, tournamentSeasonMapper)
}
