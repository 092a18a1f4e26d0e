package tournament.mapping

import app.model.CareerModel
import entity.CareerEntity

object CareerDomainMapperUtil {
    internal fun toDomain(
        career: CareerEntity,
        mapper: CountryMapper
    ) = buildDomain(career, mapper)

    /**
     * Only the player is carried over, converted by CountryMapper with mapOrNull.
     */
    private fun buildDomain(
        career: CareerEntity,
        mapper: CountryMapper
    ) = CareerModel(
        player = mapper.map(career.player)
    )
}
