/*
 * Gson model for a chat event: a type string plus an optional body, which is null by default.
 */
package event.entity

import com.google.gson.annotations.SerializedName

data class EventEntity(
    @SerializedName("type") private val type: String,
    @SerializedName("value") val value: ChatEventBody? = null
)
