package app.ml.request

import v8.c_2

/**
 * Both fields are var and may be reassigned; values in data may be null.
 */
data class SportsBody(
        @c_2("session_id") var sessionId: String,
        @c_2("data") var data: Map<String, Any?>
)
