/*
 * Builds the team view model from the entity's id and its teamSeasons, which the match view mapper
 * converts as given.
 */
package mapper3

import app.statistic.entity.StatisticTeamEntity
import model.statistic.StatisticTeamModel

fun StatisticTeamEntity.map(
    mapper: MatchViewMapper
) =
    mapRoundView(
        mapper = mapper
    )

private fun StatisticTeamEntity.mapRoundView(
    mapper: MatchViewMapper
) =
    StatisticTeamModel(
        id = id,
        teamSeasons = mapper.mapAll(teamSeasons)
    )
