/*
 * A ban read from JSON: a type string plus optional timing details.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class BanEntity(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: BanTimeTypeEntity?
)
