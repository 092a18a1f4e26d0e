package etalon.sports.ru.player.domain.model

/** A player's totals over his career. */
data class PlayerTotalStatModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val cleanSheet: Int,
    val avgGoalsConceded: Int
)
