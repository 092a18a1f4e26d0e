package etalon.sports.ru.player.domain.model

/** A player's totals for one career entry. */
data class StatisticBaseModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val avgGoalsConceded: Int,
    val cleanSheet: Int
)
