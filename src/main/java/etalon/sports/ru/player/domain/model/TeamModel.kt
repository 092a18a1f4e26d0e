package etalon.sports.ru.player.domain.model

import java.io.Serializable

/** A team in a player's career or matches: its logo (avatar), kit (picture) and kind (stat). */
data class TeamModel(
    val id: String?,
    val name: String?,
    val avatar: AvatarModel?,
    val picture: AvatarModel?,
    val stat: String?
) : Serializable {
    /** The team's kind: club or national_team. */
    val type: String? get() = stat
}
