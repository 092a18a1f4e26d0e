/*
 * Maps PlayerEntity to PlayerModel: null input yields null, otherwise CountryDomainMapperUtil
 * builds the model using the injected ScoreMapper.
 */
package tournament.mapping

import app.model.PlayerModel
import base.BaseDataMapper
import entity.PlayerEntity

class CountryMapper(
    private val mapper: ScoreMapper
) : BaseDataMapper<PlayerEntity, PlayerModel>() {

    override fun map(item: PlayerEntity?): PlayerModel? {
        item ?: return null
        return CountryDomainMapperUtil.toDomain(item, mapper)
    }
}
