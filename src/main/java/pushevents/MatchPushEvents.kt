package pushevents

import matchstatus.MatchStatus

/** A match entered a new period at [startTime] (seconds). */
data class MatchPeriodEvent(val matchId: String, val period: Int, val startTime: Long)

/** A match's status changed. */
data class MatchStatusEvent(val matchId: String, val status: MatchStatus)

/** A match's clock showed [minute], counted from [startTime] (seconds). */
data class MatchTimerEvent(val matchId: String, val minute: Int, val startTime: Long)
