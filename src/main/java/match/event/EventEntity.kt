/*
 * Gson model for one match event: an id, a type string, a Unix timestamp and an optional
 * EventValue payload that defaults to null.
 */
package match.event

import com.google.gson.annotations.SerializedName

data class EventEntity(
    @SerializedName("id") val id: String,
    @SerializedName("type") private val type: String,
    @SerializedName("unix_time") val timestamp: Long,
    @SerializedName("value") val value: EventValue? = null
)
