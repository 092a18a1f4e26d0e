/*
 * Season id plus mutable total, home and away lists of untyped rows.
 */
package app.standing

data class TeamStandingModel(
    val idSeason: String,
    val totalList: MutableList<Any>,
    val homeList: MutableList<Any>,
    val awayList: MutableList<Any>,
)
