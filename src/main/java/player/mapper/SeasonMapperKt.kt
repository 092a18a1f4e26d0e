package player.mapper

import app.player.SeasonEntity
import etalon.sports.ru.player.domain.model.SeasonModel

/**
 * Both names copy unchanged; the tournament goes through map.
 */
internal fun SeasonEntity.map(
    tournamentMapper: TournamentMapper
) = SeasonModel(
    name = name,
    shortName = shortName,
    tournament = tournamentMapper.map(tournament)
)
