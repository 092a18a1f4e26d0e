/*
 * Both team and statistic are nullable, so either side may lack data.
 */
package statistic

data class StatisticSideModel(
    val team: StatisticTeamModel?,
    val statistic: ScoreModel?
)
