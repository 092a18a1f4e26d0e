/*
 * Holds the "main" avatar string read from JSON; null when absent.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class AvatarEntity(
    @SerializedName("main") val main: String?
)
