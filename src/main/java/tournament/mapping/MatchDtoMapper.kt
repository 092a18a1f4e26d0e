/*
 * Maps a nullable MatchEntity to a MatchModel2, passing null through and handing non-null matches,
 * with the LogoDomainMapper, to MatchMappingHelper.
 */
package tournament.mapping

import app.model.MatchModel2
import base.BaseDataMapper
import entity.MatchEntity

class MatchDtoMapper(private val mapper: LogoDomainMapper) : BaseDataMapper<MatchEntity?, MatchModel2?>() {
    override fun mapEntity(item: MatchEntity?): MatchModel2? {
        return if (item == null) null else MatchMappingHelper.map(item, mapper)
    }
}
