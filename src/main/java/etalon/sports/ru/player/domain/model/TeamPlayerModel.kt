package etalon.sports.ru.player.domain.model

import java.io.Serializable

import sports.position.PlayerPosition

/**
 * The player named in a squad career entry.
 */
data class TeamPlayerModel(
    val id: String?,
    val name: String?,
    val firstName: String,
    val lastName: String,
    val position: PlayerPosition,
    val avatar: AvatarModel?
) : Serializable {
    /** The name shown when the player has neither a first nor a last name. */
    val displayName: String get() = name.orEmpty()

    /** The player's photo; an empty one when the server sent none. */
    val photo: AvatarModel get() = avatar ?: AvatarModel(null)
}
