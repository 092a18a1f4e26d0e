/*
 * Groups a season's id and name with its tournament and team standing.
 */
package app.model

data class CurrentSeasonModel(
    val id: String,
    val name: String,
    val tournament: SeasonModel,
    val teamStanding: StatisticTeamStandingModel,
)
