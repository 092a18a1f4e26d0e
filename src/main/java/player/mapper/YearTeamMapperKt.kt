/*
 * Builds a YearTeamModel positionally from the stats list converted through
 * PlayerSeasonStatMapper.mapAll.
 */
package player.mapper

import app.player.YearTeamDto
import etalon.sports.ru.player.domain.model.YearTeamModel

internal fun YearTeamDto.map(
    playerSeasonStatMapper: PlayerSeasonStatMapper
) = YearTeamModel(
    playerSeasonStatMapper.mapAll(stats)
)
