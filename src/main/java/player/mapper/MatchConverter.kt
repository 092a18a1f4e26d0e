/*
 * Converts a MatchEntity into a MatchModel. Both home and away go through the same SideMapper, and
 * the season goes through a SeasonMapper, each via mapNonNull. The public toMatchModel only
 * forwards to the private builder.
 */
package player.mapper

import app.player.MatchEntity
import etalon.sports.ru.player.domain.model.MatchModel

fun toMatchModel(
    entity: MatchEntity,
    teamMapper: SideMapper,
    seasonMapper: SeasonMapper
): MatchModel {
    return buildMatchModel(entity, teamMapper, seasonMapper)
}

private fun buildMatchModel(
    entity: MatchEntity,
    teamMapper: SideMapper,
    seasonMapper: SeasonMapper
): MatchModel {
    // winner and scheduledAtStamp pass through as they are.
    return MatchModel(
        winner = entity.winner,
        home = teamMapper.mapNonNull(entity.home),
        away = teamMapper.mapNonNull(entity.away),
        season = seasonMapper.mapNonNull(entity.season),
        scheduledAtStamp = entity.scheduledAtStamp
    )
}
