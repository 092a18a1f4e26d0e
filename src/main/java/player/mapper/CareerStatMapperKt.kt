/*
 * Builds a PlayerTeamModel from an entity, sending career and statistic through each injected
 * mapper's mapNonNull.
 */
package player.mapper

import app.player.PlayerTeamEntity
import model.PlayerTeamModel

internal fun PlayerTeamEntity.map(
    careerMapper: StatisticCareerMapper,
    baseMapper: StatisticBaseMapper
) = PlayerTeamModel(
    career = careerMapper.mapNonNull(career),
    statistic = baseMapper.mapNonNull(statistic),
)
