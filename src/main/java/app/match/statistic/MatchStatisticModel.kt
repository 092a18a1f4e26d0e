/*
 * Holds a titled home and guest statistic with isBarcelona (default true), isFirst and isLast
 * (default false) flags.
 */
package app.match.statistic

data class MatchStatisticModel(

    val title: String,

    val homeValue: Int,

    val guestValue: Int,

    val isBarcelona: Boolean = true,

    val isFirst: Boolean = false,

    val isLast: Boolean = false
)
