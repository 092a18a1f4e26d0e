/*
 * Envelope for a graphql-ws message, holding the id, the message type and an optional payload.
 */
package app.socket

import com.google.gson.annotations.SerializedName

data class SubscriptionGraphQLBody<T>(
    @field:SerializedName("id") var id: String,
    @field:SerializedName("type") var type: String,
    @field:SerializedName("payload") var payload: T?,
)
