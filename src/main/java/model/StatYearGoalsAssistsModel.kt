/*
 * Goals and assists counted for one year, with the year kept as text.
 */
package model

data class StatYearGoalsAssistsModel(
    val year: String,
    val goals: Int,
    val assists: Int
)
