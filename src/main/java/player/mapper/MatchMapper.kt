/*
 * BaseDataMapper wrapper around toMatchModel: a null entity gives null, otherwise its SideMapper
 * and SeasonMapper are passed along.
 */
package player.mapper

import app.player.MatchEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.MatchModel

class MatchMapper(
    private val mapper: SideMapper,
    private val seasonMapper: SeasonMapper,
) : BaseDataMapper<MatchEntity, MatchModel>() {

    override fun map(entity: MatchEntity?): MatchModel? {
        return entity?.let { toMatchModel(it, mapper, seasonMapper) }
    }
}
