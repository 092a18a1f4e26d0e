/*
 * Carries five career totals as integers. The four properties below return constructor values
 * unchanged under other names, so both names of a figure always agree.
 */
package etalon.sports.ru.player.domain.model

import java.io.Serializable

/** A player's totals over his career. */
data class PlayerTotalStatModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
    val cleanSheet: Int,
    val avgGoalsConceded: Int
) : Serializable {
    val matches: Int get() = matchesPlayed
    val goals: Int get() = goalsScored
    val cleanSheets: Int get() = cleanSheet
    val concededAverage: Int get() = avgGoalsConceded
}
