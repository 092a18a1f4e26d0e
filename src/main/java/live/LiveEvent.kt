package live

/** A live update of one match, carrying its new state. */
class LiveEvent(val state: LiveState)

/** What a live update changes. */
sealed class LiveState

/** The match clock moved; [time] is the minute as the server sends it. */
open class TimeState(val time: String?) : LiveState()

/** The running minute of a match in play. */
class MinuteState(time: String?) : TimeState(time)

/** The score changed. */
class ScoreState(val homeScore: Int, val awayScore: Int) : LiveState()
