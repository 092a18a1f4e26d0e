package tournament.mapping

import app.model.SideModel2
import base.BaseDataMapper
import entity.SideEntity

class LogoDomainMapper(
    private val mapper: LogoDomainEntityMapper
) : BaseDataMapper<SideEntity, SideModel2>() {

    /**
     * Null side gives null; its team goes through LogoDomainEntityMapper.
     */
    override fun map(side: SideEntity?): SideModel2? {
        side ?: return null
        return LogoDomainMapperUtil.toDomain(side, mapper)
    }
}
