/*
 * Maps a TournamentSeasonEntity to a TournamentSeasonModel, using the injected MatchMapper for its
 * matches; null input yields null.
 */
package app.mapper

import app.peltavio.TournamentSeasonModel
import app.sports.entity.TournamentSeasonEntity
import base.BaseDataMapper

class MatchSummaryMapper(private val matchMapper: MatchMapper) :
    BaseDataMapper<TournamentSeasonEntity, TournamentSeasonModel>() {
    override fun map(entity: TournamentSeasonEntity?): TournamentSeasonModel? =
        entity?.toMatchSummaryModel(matchMapper)
}
