/*
 * Holds one statistic's title, home and guest integer values and the isBarcelona flag.
 */
package app.match.statistic

data class MatchStatisticImportantModel(

    val title: String,

    val homeValue: Int,

    val guestValue: Int,

    val isBarcelona: Boolean
)
