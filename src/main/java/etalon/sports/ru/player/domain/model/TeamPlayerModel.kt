package etalon.sports.ru.player.domain.model

import sports.position.PlayerPosition

/**
 * The player named in a squad career entry.
 */
data class TeamPlayerModel(
    val id: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val position: PlayerPosition?,
    val avatar: AvatarModel?
)
