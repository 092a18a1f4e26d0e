/*
 * Maps SeasonEntity to SeasonModel, returning null for null input and otherwise delegating to
 * SeasonDomainMapperUtil.
 */
package tournament.mapping

import app.model.SeasonModel
import base.BaseDataMapper
import entity.SeasonEntity

class SeasonDomainMapper : BaseDataMapper<SeasonEntity, SeasonModel>() {

    override fun map(season: SeasonEntity?): SeasonModel? {
        season ?: return null
        return SeasonDomainMapperUtil.toDomain(season)
    }
}
