/*
 * Groups a team id with its named lists of seasons.
 */
package model.statistic

data class StatisticTeamModel(
        val id: String,
        val teamSeasons: List<StatisticTeamSeasonModel>
)
