/*
 * Rating and position read from JSON, both kept as strings.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class UserRatingEntity(
    @SerializedName("rating")
    val rating: String,
    @SerializedName("position")
    val position: String
)
