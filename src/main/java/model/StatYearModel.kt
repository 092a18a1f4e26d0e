/*
 * Number of matches for one year, with the year kept as text.
 */
package model

data class StatYearModel(
    val year: String,
    val matches: Int
)
