/*
 * Gson model of a player in statistics: id, first and last name, an avatar image and a career
 * list.
 */
package sports.model

import com.google.gson.annotations.SerializedName
import app.sports.entity.CareersEntity
import app.sports.entity.ImageUrl

/**
 * Only careers is nullable, so code that reads it must handle a missing list.
 */
data class StatisticPlayerEntity(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("avatar") val avatar: ImageUrl,
    @SerializedName("careers") val careers: List<CareersEntity>?,
)
