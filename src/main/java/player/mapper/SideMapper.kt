/*
 * Maps a nullable SideEntity to SideModel, null in giving null out, with the injected TeamMapper
 * passed to the extension map.
 */
package player.mapper

import app.player.SideEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.SideModel

class SideMapper(
    private val mapper: TeamMapper
) : BaseDataMapper<SideEntity, SideModel>() {
    override fun map(sideEntity: SideEntity?): SideModel? {
        return sideEntity?.map(teamMapper = mapper)
    }
}
