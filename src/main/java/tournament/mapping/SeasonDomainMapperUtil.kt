package tournament.mapping

import app.model.SeasonModel
import entity.SeasonEntity

object SeasonDomainMapperUtil {
    internal fun toDomain(season: SeasonEntity) = buildDomain(season)

    /**
     * Only the id is carried over; no other season field reaches the model.
     */
    private fun buildDomain(
        season: SeasonEntity
    ) = SeasonModel(
        id = season.id
    )
}
