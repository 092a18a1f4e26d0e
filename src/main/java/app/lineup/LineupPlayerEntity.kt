package app.lineup

import app.sports.entity.CareersEntity
import app.sports.entity.ImageUrl
import sports.position.PlayerPosition
import v8.c_2

/**
 * Only careers is nullable; the names, avatar and position are declared non-null.
 */
data class LineupPlayerEntity(
    @c_2("id") val id: String,
    @c_2("firstName") val firstName: String,
    @c_2("lastName") val lastName: String,
    @c_2("avatar") val avatar: ImageUrl,
    @c_2("position") val position: PlayerPosition,
    @c_2("careers") val careers: List<CareersEntity>?
)
