/*
 * Groups per-team season statistics under a year string; yearTeams returns teams unchanged.
 */
package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class StatByYearTeamModel(val year: String, val teams: List<YearTeamModel>) : Serializable {
    val yearTeams: List<YearTeamModel> get() = teams
}
