package etalon.sports.ru.player.domain.model

/** A player's or team's picture. */
data class AvatarModel(val url: String?)
