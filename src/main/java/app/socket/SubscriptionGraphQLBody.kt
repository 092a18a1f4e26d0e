package app.socket

/**
 * payload may be null; id is what the subscription log prints.
 */
data class SubscriptionGraphQLBody<T>(
    @field:v8.c_2("id") var id: String,
    @field:v8.c_2("type") var type: String,
    @field:v8.c_2("payload") var payload: T?,
)
