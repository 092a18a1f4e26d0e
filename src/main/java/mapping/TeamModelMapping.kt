/*
 * Converts a TeamEntity into a TeamModel. The id and name are copied, and the logo and kit both go
 * through the same LogoToModelMapper, since both are KitLogoEntity values. Every recent match goes
 * through LastMatchToModelMapper. TeamToModelMapper calls it for each standing line's team.
 */
package mapping

import etalon.sports.ru.standing.model.TeamModel
import standings.TeamEntity

object TeamModelMapping {

    fun map(
        entity: TeamEntity,
        logoMapper: LogoToModelMapper,
        lastMapper: LastMatchToModelMapper
    ): TeamModel {
        return mapInternal(entity, logoMapper, lastMapper)
    }

    private fun mapInternal(
        entity: TeamEntity,
        logoMapper: LogoToModelMapper,
        lastMapper: LastMatchToModelMapper
    ): TeamModel {
        return TeamModel(
            id = entity.id,
            name = entity.name,
            logo = logoMapper.mapNonNull(entity.logo),
            kit = logoMapper.mapNonNull(entity.kit),
            lastFive = lastMapper.mapAll(entity.lastFiveList)
        )
    }

}
