/*
 * Builds the team-season view model from the entity's name and its seasons, which go to the
 * tournament view mapper as they are.
 */
package mapper3

import app.statistic.entity.StatisticTeamSeasonEntity
import model.statistic.StatisticTeamSeasonModel

fun StatisticTeamSeasonEntity.map(
    mapper: TournamentViewMapper
) =
    mapMatchView(
        mapper = mapper
    )

private fun StatisticTeamSeasonEntity.mapMatchView(
    mapper: TournamentViewMapper
) =
    StatisticTeamSeasonModel(
        name = name,
        seasons = mapper.mapAll(seasons)
    )
