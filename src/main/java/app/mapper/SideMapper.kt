/*
 * Maps a SideEntity to a SideModel, forwarding the injected TeamMapper for the team; null yields
 * null.
 */
package app.mapper

import app.sports.entity.SideEntity
import base.BaseDataMapper
import etalon.sports.ru.match.model.SideModel

class SideMapper(private val teamMapper: TeamMapper) : BaseDataMapper<SideEntity, SideModel>() {
    override fun map(entity: SideEntity?): SideModel? = entity?.toSideModel(teamMapper)
}
