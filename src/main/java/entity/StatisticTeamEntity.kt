/*
 * Gathers one team's statistics under its id: current tournaments, the last five entries and the
 * roster entries, each as a list.
 */
package entity

import com.google.gson.annotations.SerializedName

data class StatisticTeamEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("currentTournaments")
    val currentTournamentsList: List<CurrentTournamentsEntity>,
    @SerializedName("lastFive")
    val lastFiveList: List<LastFiveEntity>,
    @SerializedName("roster")
    val rosterList: List<RosterEntity>
)
