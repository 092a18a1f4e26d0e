package app.match.summary

import app.match.statistic.MatchStatisticModel

/** A statistics bar of the summary: coloured when the club plays at home. */
fun MatchStatisticModel(
    name: String,
    home: Int,
    away: Int,
    showColoring: Boolean,
    isFirst: Boolean = false,
    isWide: Boolean = false,
) = MatchStatisticModel(name, home, away, isBarcelona = showColoring, isFirst = isFirst, isLast = isWide)
