/*
 * Turns a season entity into its view model. It keeps the venue view mapper for the tournament and
 * the standing mapper for the team standing, and a null entity maps to null.
 */
package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticSeasonEntity
import model.statistic.StatisticSeasonModel

class TournamentViewMapper(
    private val tournamentMapper: VenueViewMapper,
    private val standingMapper: StandingMapper
) : BaseDataMapper<StatisticSeasonEntity, StatisticSeasonModel>() {

    override fun map(entity: StatisticSeasonEntity?): StatisticSeasonModel? {
        return entity?.map(
                tournamentMapper = tournamentMapper,
                standingMapper = standingMapper
            )
    }
}
