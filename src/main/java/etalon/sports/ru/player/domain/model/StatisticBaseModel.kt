package etalon.sports.ru.player.domain.model

import java.io.Serializable

/** A player's totals for one career entry. */
data class StatisticBaseModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val avgGoalsConceded: Int,
    val cleanSheet: Int
) : Serializable {
    /** The squad row's three figures: matches, goals, assists (a goalkeeper's row shows the first). */
    val primary: Int get() = matchesPlayed
    val secondary: Int get() = goalsScored
    val tertiary: Int get() = assists

    val matches: Int get() = matchesPlayed
}
