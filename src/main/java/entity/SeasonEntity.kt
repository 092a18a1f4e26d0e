package entity

import com.google.gson.annotations.SerializedName

/** A tournament of a team's current season; only its id is kept. */
data class SeasonEntity(
    @SerializedName("id")
    val id: String
)
