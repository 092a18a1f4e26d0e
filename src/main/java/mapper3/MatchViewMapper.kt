/*
 * Turns a team-season entity into its view model and delegates its seasons to the tournament view
 * mapper; a null input yields null.
 */
package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticTeamSeasonEntity
import model.statistic.StatisticTeamSeasonModel

class MatchViewMapper(
    private val mapper: TournamentViewMapper
) : BaseDataMapper<StatisticTeamSeasonEntity, StatisticTeamSeasonModel>() {

    override fun map(entity: StatisticTeamSeasonEntity?): StatisticTeamSeasonModel? {
        return entity?.map(mapper)
    }
}
