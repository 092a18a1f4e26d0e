/*
 * Pairs a tournament kind with its current season, which is null when no season is given.
 */
package entity

import com.google.gson.annotations.SerializedName
import team.stats.TournamentKind

data class CurrentTournamentsEntity(
    @SerializedName("type")
    val type: TournamentKind,
    @SerializedName("currentSeason")
    val currentSeason: CurrentSeasonEntity?
)
