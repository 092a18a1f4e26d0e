/*
 * Holds a season's id and name, its tournament venue and its standing.
 */
package model.statistic

import model.VenueModel

data class StatisticSeasonModel(
        val id: String,
        val name: String,
        val tournament: VenueModel,
        val teamStanding: StatisticTeamStandingModel
)
