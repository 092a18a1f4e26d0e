package entity

import com.google.gson.annotations.SerializedName

/**
 * The tournament a season belongs to.
 */
data class VenueEntity(
    @SerializedName("id")
    val id: String
)
