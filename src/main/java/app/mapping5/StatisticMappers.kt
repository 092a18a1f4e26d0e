/*
 * Builds a StatisticTeamModel from a StatisticEntity, passing both its logo and its kit through
 * the supplied LogoMapper.
 */
package app.mapping5

import app.mapper.LogoMapper
import app.sports.entity.StatisticEntity
import statistic.StatisticTeamModel

object StatisticMappers {
    fun map(entity: StatisticEntity, logoMapper: LogoMapper): StatisticTeamModel {
        return mapFields(entity, logoMapper)
    }

    private fun mapFields(
        entity: StatisticEntity,
        logoMapper: LogoMapper
    ): StatisticTeamModel {
        return StatisticTeamModel(
            id = entity.id.orEmpty(),
            logo = logoMapper.mapNonNull(entity.logo),
            kit = logoMapper.mapNonNull(entity.kit)
        )
    }
}
