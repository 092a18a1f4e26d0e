package etalon.sports.ru.player.domain.model

import java.io.Serializable

/** A player's or team's picture. */
data class AvatarModel(val url: String?) : Serializable
