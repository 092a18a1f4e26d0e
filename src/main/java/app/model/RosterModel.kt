/*
 * One roster entry: achievements, plus an optional career and optional player statistics.
 */
package app.model

data class RosterModel(
    val achievementList: List<AchievementModel>,
    val career: CareerModel?,
    val stat: StatisticPlayerModel?,
)
