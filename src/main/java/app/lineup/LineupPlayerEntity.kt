/*
 * Gson-mapped player inside a lineup entry, carrying name, avatar, position and careers.
 */
package app.lineup

import app.sports.entity.CareersEntity
import app.sports.entity.ImageUrl
import sports.position.PlayerPosition
import com.google.gson.annotations.SerializedName

/**
 * Only careers is declared nullable; the other fields are declared non-null.
 */
data class LineupPlayerEntity(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("avatar") val avatar: ImageUrl,
    @SerializedName("position") val position: PlayerPosition,
    @SerializedName("careers") val careers: List<CareersEntity>?
)
