/*
 * Plain pair of goal and assist counts for a summary.
 */
package model

data class SummaryMatchStatModel(
    val goals: Int,
    val assists: Int
)
