package app.match

import matchstatus.MatchStatus

/** The match is in play or still to come, so live events may arrive for it. */
fun MatchStatus.isActiveStatus(): Boolean =
    this == MatchStatus.LIVE || this == MatchStatus.NEXT || this == MatchStatus.NOT_STARTED
