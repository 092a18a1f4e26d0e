/*
 * Mutable Gson body pairing a session id with arbitrary, nullable data values.
 */
package app.ml.request

import com.google.gson.annotations.SerializedName

data class SportsBody(
        @SerializedName("session_id") var sessionId: String,
        @SerializedName("data") var data: Map<String, Any?>
)
