/*
 * Wraps the tournament-detail conversion as a BaseDataMapper, passing it the league and match
 * mappers; a null tournament maps to null.
 */
package app.mapping

import app.comments2.Tournament
import app.sports.entity.TournamentMatchEntity
import base.BaseDataMapper

class TournamentDetailMapper(private val tournamentEntityDataMapper: LeagueMapper, private val matchEntityDataMapper: MatchMapper2) : BaseDataMapper<Tournament, TournamentMatchEntity>() {
    override fun mapEntity(tournament: Tournament?): TournamentMatchEntity? {
        return tournament?.toTournamentDetail(tournamentEntityDataMapper, matchEntityDataMapper)
    }
}
