/*
 * Builds a PlayerSeasonStatModel: team and season go through mapNonNull of their mappers, while
 * matches played, goals and assists copy unchanged.
 */
package player.mapper

import app.player.PlayerSeasonStatEntity
import etalon.sports.ru.player.domain.model.PlayerSeasonStatModel

internal fun PlayerSeasonStatEntity.map(
    teamMapper: TeamMapper,
    seasonMapper: SeasonMapper
) = PlayerSeasonStatModel(
    team = teamMapper.mapNonNull(team),
    season = seasonMapper.mapNonNull(season),
    matchesPlayed = matchesPlayed,
    goalsScored = goalsScored,
    assists = assists
)
