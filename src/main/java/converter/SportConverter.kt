package converter

import matchstatus.MatchStatus
import sports.position.PlayerPosition

/** Turns the stat API's match status and player position strings into the app's enums. */
object SportConverter {

    fun toMatchStatus(status: String?): MatchStatus = status.toMatchStatus()

    fun convertStatus(status: String?): MatchStatus = status.toMatchStatus()

    /** An unknown or missing position is UNKNOWN. */
    fun toPosition(position: String?): PlayerPosition = when (position?.lowercase()) {
        "goalkeeper" -> PlayerPosition.GOALKEEPER
        "defender" -> PlayerPosition.DEFENDER
        "midfielder" -> PlayerPosition.MIDFIELDER
        "forward" -> PlayerPosition.FORWARD
        else -> PlayerPosition.UNKNOWN
    }
}

/** A stat match status ("not_started", "live", "ended", ...) as the match screens tell them apart. */
fun String?.toMatchStatus(): MatchStatus = when (this?.lowercase()) {
    "not_started", "notstarted", "scheduled" -> MatchStatus.NOT_STARTED
    "live", "inprogress", "in_progress" -> MatchStatus.LIVE
    "ended", "closed", "finished" -> MatchStatus.RESULT
    "postponed" -> MatchStatus.POSTPONED
    "cancelled", "canceled" -> MatchStatus.CANCELLED
    else -> MatchStatus.UNKNOWN
}
