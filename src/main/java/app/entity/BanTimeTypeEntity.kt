/*
 * Ban timing read from JSON; the "until" string is null when not sent.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class BanTimeTypeEntity(
    @SerializedName("until")
    val until: String?
)
