package belnemex

import match.event.TimestampedEventEntity
import matchstatus.MatchStatus
import sports.model.SummarySideTeamEntity
import v8.c_2

/**
 * Every field except id has a Kotlin default, and home and away may be null, so callers must
 * handle null.
 */
data class OtherBelneMexEntity(
    @c_2("id")
    val id: String,
    @c_2("status")
    val status: MatchStatus = MatchStatus.UNKNOWN,
    @c_2("scheduledAtStamp")
    val scheduledAt: Long = 0,
    @c_2("currentMinute")
    val currentMinute: String = "",
    @c_2("home")
    val home: SummarySideTeamEntity? = null,
    @c_2("away")
    val away: SummarySideTeamEntity? = null,
    @c_2("events")
    val eventList: List<TimestampedEventEntity> = emptyList()
)
