package tournament.mapping

import app.model.SideModel
import entity.SideEntity

object LogoDomainMapperUtil {
    internal fun toDomain(
        side: SideEntity,
        mapper: LogoDomainEntityMapper
    ) = buildDomain(side, mapper)

    private fun buildDomain(
        side: SideEntity,
        mapper: LogoDomainEntityMapper
    ) = SideModel(
        team = mapper.map(side.team)
    )
}
