/*
 * Maps a CareerEntity to a CareerModel, returning null for null input and otherwise delegating to
 * CareerDomainMapperUtil with its CountryMapper.
 */
package tournament.mapping

import app.model.CareerModel
import base.BaseDataMapper
import entity.CareerEntity

class CareerDomainMapper(
    private val mapper: CountryMapper
) : BaseDataMapper<CareerEntity, CareerModel>() {

    override fun map(career: CareerEntity?): CareerModel? {
        career ?: return null
        return CareerDomainMapperUtil.toDomain(career, mapper)
    }
}
