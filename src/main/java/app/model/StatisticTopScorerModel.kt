/*
 * StatisticModel variant that holds a single goals count.
 */
package app.model

data class StatisticTopScorerModel(
    val goals: Int
) : StatisticModel
