package tournament.mapping

import app.model.PlayerModel
import entity.PlayerEntity

object CountryDomainMapperUtil {
    internal fun toDomain(
        item: PlayerEntity,
        mapper: ScoreMapper
    ) = buildDomain(item, mapper)

    /**
     * Id and name fields are copied as they are; only the avatar passes through ScoreMapper.
     */
    private fun buildDomain(
        item: PlayerEntity,
        mapper: ScoreMapper
    ) = PlayerModel(
        item.id,
        item.name,
        item.firstName,
        item.lastName,
        mapper.mapNonNull(item.avatar)
    )
}
