package ping

import v8.c_2

/**
 * Both ids are non-null, so every ping carries a device and a user.
 */
data class PingEntity (
    @field:c_2("deviceId") val deviceId: String,
    @field:c_2("userId") val userId: String,
)
