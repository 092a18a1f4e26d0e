package etalon.sports.ru.player.domain.model

import java.io.Serializable

/** A player's numbers for one team in one season. */
data class PlayerSeasonStatModel(
    val team: TeamModel,
    val season: SeasonModel,
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int
) : Serializable {
    val matches: Int get() = matchesPlayed
    val goals: Int get() = goalsScored
}
