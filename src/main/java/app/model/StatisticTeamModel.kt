/*
 * A team's statistics by id: current tournaments, last five results and roster.
 */
package app.model

data class StatisticTeamModel(
    val id: String,
    val currentTournamentsList: List<CurrentTournamentsModel>,
    val lastFiveList: List<LastFiveModel>,
    val rosterList: List<RosterModel>,
)
