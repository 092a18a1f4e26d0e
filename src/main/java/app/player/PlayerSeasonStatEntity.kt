/*
 * One element of PlayerEntity.stat, holding the match, goal and assist counts for one team in one
 * season.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class PlayerSeasonStatEntity(
    @Model("team") val team: TeamDto,
    @Model("season") val season: SeasonEntity,
    @Model("matchesPlayed") val matchesPlayed: Int,
    @Model("goalsScored") val goalsScored: Int,
    @Model("assists") val assists: Int
)
