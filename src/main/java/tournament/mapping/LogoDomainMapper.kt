/*
 * Maps a SideEntity to a SideModel; null gives null, otherwise LogoDomainMapperUtil converts its
 * team with LogoDomainEntityMapper.
 */
package tournament.mapping

import app.model.SideModel
import base.BaseDataMapper
import entity.SideEntity

class LogoDomainMapper(
    private val mapper: LogoDomainEntityMapper
) : BaseDataMapper<SideEntity, SideModel>() {

    override fun map(side: SideEntity?): SideModel? {
        side ?: return null
        return LogoDomainMapperUtil.toDomain(side, mapper)
    }
}
