/*
 * Builds a LastMatchesModel from a LastMatchesEntity by handing its match, stat and team parts to
 * the matching supplied mapper's mapNonNull. toLastMatchesModel is the public entry point and only
 * forwards to the private builder.
 */
package player.mapper

import app.player.LastMatchesEntity
import etalon.sports.ru.player.domain.model.LastMatchesModel

fun toLastMatchesModel(
    entity: LastMatchesEntity,
    matchMapper: MatchMapper,
    statMapper: StatisticMatchMapper,
    teamMapper: TeamMapper
): LastMatchesModel {
    return buildLastMatchesModel(entity, matchMapper, statMapper, teamMapper)
}

private fun buildLastMatchesModel(
    entity: LastMatchesEntity,
    matchMapper: MatchMapper,
    statMapper: StatisticMatchMapper,
    teamMapper: TeamMapper
): LastMatchesModel {
    return LastMatchesModel(
        match = matchMapper.mapNonNull(entity.match),
        stat = statMapper.mapNonNull(entity.stat),
        team = teamMapper.mapNonNull(entity.team)
    )
}
