package etalon.sports.ru.player.domain.model

import java.io.Serializable

import model.Winner

/** One of a player's last matches. */
data class MatchModel(
    val winner: Winner?,
    val home: SideModel,
    val away: SideModel,
    val season: SeasonModel,
    val scheduledAtStamp: Long
) : Serializable
