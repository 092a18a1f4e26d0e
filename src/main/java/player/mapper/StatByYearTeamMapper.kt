/*
 * Maps one year's per-team statistics entity to its model; a null entity gives null, otherwise the
 * extension map receives the YearTeamMapper for the nested team list.
 */
package player.mapper

import app.player.StatByYearTeamEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.StatByYearTeamModel

class StatByYearTeamMapper(
    private val yearTeamMapper: YearTeamMapper
) : BaseDataMapper<StatByYearTeamEntity, StatByYearTeamModel>() {
    override fun map(statByYearTeamEntity: StatByYearTeamEntity?): StatByYearTeamModel? {
        return statByYearTeamEntity?.map(
            yearTeamMapper = yearTeamMapper
        )
    }
}
