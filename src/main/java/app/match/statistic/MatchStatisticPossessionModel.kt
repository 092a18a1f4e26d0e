/*
 * Holds both teams' logo strings, integer possession values and the isBarcelona flag for one row.
 */
package app.match.statistic

data class MatchStatisticPossessionModel(

    val logoHome: String,

    val logoGuest: String,

    val possessionHome: Int,

    val possessionGuest: Int,

    val isBarcelona: Boolean
)
