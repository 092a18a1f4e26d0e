/*
 * Adapts the last-matches conversion to BaseDataMapper: a null entity gives null, otherwise the
 * three injected mappers are passed on to toLastMatchesModel.
 */
package player.mapper

import app.player.LastMatchesEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.LastMatchesModel

class LastMatchesMapper(
    private val mapper: MatchMapper,
    private val statMapper: StatisticMatchMapper,
    private val teamMapper: TeamMapper
) :
    BaseDataMapper<LastMatchesEntity, LastMatchesModel>() {

    override fun map(entity: LastMatchesEntity?) =
        entity?.let { toLastMatchesModel(it, mapper, statMapper, teamMapper) }
}
