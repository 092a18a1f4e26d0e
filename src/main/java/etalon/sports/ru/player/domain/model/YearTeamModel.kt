/*
 * Wraps one team's season statistics for a year; seasons returns the same list unchanged.
 */
package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class YearTeamModel(val playerSeasonStats: List<PlayerSeasonStatModel>) : Serializable {
    val seasons: List<PlayerSeasonStatModel> get() = playerSeasonStats
}
