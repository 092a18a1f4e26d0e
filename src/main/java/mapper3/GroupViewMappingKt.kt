/*
 * Builds the standing view model by passing total to the participant view mapper's mapAll.
 */
package mapper3

import entity.StatisticTeamStandingEntity
import model.statistic.StatisticTeamStandingModel

fun StatisticTeamStandingEntity.map(
    mapper: ParticipantViewMapper
) =
    StatisticTeamStandingModel(
        total = mapper.mapAll(total)
    )
