/*
 * Builds a TournamentModel that carries over only the tournament name.
 */
package player.mapper

import app.player.TournamentDto
import etalon.sports.ru.player.domain.model.TournamentModel

internal fun TournamentDto.map() = TournamentModel(
    name = name
)
