/*
 * Maps a nullable TournamentDto to TournamentModel; null gives null, and otherwise the no-argument
 * extension map does the work.
 */
package player.mapper

import app.player.TournamentDto
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.TournamentModel

class TournamentMapper : BaseDataMapper<TournamentDto?, TournamentModel?>() {
    override fun map(tournamentDto: TournamentDto?): TournamentModel? {
        return tournamentDto?.map()
    }
}
