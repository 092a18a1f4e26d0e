/*
 * Describes one match as Gson reads it from JSON; two property names differ from their keys:
 * scheduledAt reads scheduledAtStamp and eventList reads events.
 */
package belnemex

import match.event.EventEntity
import matchstatus.MatchStatus
import sports.model.SummarySideTeamEntity
import com.google.gson.annotations.SerializedName

/**
 * Home and away are nullable, so callers must handle a match that has no side data.
 */
data class OtherBelneMexEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: MatchStatus = MatchStatus.UNKNOWN,
    @SerializedName("scheduledAtStamp")
    val scheduledAt: Long = 0,
    @SerializedName("currentMinute")
    val currentMinute: String = "",
    @SerializedName("home")
    val home: SummarySideTeamEntity? = null,
    @SerializedName("away")
    val away: SummarySideTeamEntity? = null,
    @SerializedName("events")
    val eventList: List<EventEntity> = emptyList()
)
