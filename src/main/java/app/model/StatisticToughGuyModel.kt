/*
 * StatisticModel variant that holds red and yellow card counts together.
 */
package app.model

data class StatisticToughGuyModel(
    val redCards: Int,
    val yellowCards: Int
) : StatisticModel
