/*
 * A named grouping of seasons; StatisticTeamModel holds a list of these.
 */
package model.statistic

data class StatisticTeamSeasonModel(
        val name: String,
        val seasons: List<StatisticSeasonModel>
)
