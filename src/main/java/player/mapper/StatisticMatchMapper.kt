/*
 * BaseDataMapper over toStatisticModel: a null entity maps to null, and no dependencies are
 * needed.
 */
package player.mapper

import app.player.StatisticMatchEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.StatisticMatchModel

class StatisticMatchMapper :
    BaseDataMapper<StatisticMatchEntity, StatisticMatchModel>() {

    override fun map(entity: StatisticMatchEntity?) =
        entity?.let { toStatisticModel(it) }
}
