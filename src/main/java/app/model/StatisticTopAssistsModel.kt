/*
 * StatisticModel variant that holds a single assists count.
 */
package app.model

data class StatisticTopAssistsModel(
    val assists: Int
) : StatisticModel
