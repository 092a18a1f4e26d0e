/*
 * Gson-mapped match lineup holding both sides and the match events; either side or the event list
 * may be null.
 */
package app.lineup

import match.event.EventEntity
import com.google.gson.annotations.SerializedName

data class LineupMatchEntity(
    @SerializedName("id") val id: String,
    @SerializedName("home") val home: LineupSideEntity?,
    @SerializedName("away") val away: LineupSideEntity?,
    @SerializedName("events") val eventList: List<EventEntity>?
)
