/*
 * Gson payload holding device and user IDs under matching JSON keys.
 */
package ping

import com.google.gson.annotations.SerializedName

data class PingEntity (
    @field:SerializedName("deviceId") val deviceId: String,
    @field:SerializedName("userId") val userId: String,
)
