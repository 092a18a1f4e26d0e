/*
 * Converts a TeamStandingEntity into a TeamStandingModel by mapping the total, home and away
 * tables line by line through the shared TeamStandingLineToModelMapper. That mapper in turn maps
 * each line's team through TeamToModelMapper. The lists are typed MutableList<Any>, so the model's
 * tables accept items of any type.
 */
package mapping

import app.standing.TeamStandingModel
import standings.TeamStandingEntity

object StandingLineModelMapping {

    fun map(
        standing: TeamStandingEntity,
        lineMapper: TeamStandingLineToModelMapper
    ): TeamStandingModel {
        return mapInternal(standing, lineMapper)
    }

    private fun mapInternal(
        standing: TeamStandingEntity,
        lineMapper: TeamStandingLineToModelMapper
    ): TeamStandingModel {
        // Each table is mapped by lineMapper, then copied into a mutable list; idSeason is copied
        // unchanged.
        return TeamStandingModel(
            idSeason = standing.idSeason,
            totalList = lineMapper.mapAll(standing.totalList).toMutableList<Any>(),
            homeList = lineMapper.mapAll(standing.homeList).toMutableList<Any>(),
            awayList = lineMapper.mapAll(standing.awayList).toMutableList<Any>()
        )
    }

}
