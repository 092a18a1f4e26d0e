/*
 * One side of a MatchEntity, holding a team and that side's score.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class SideEntity(
    @Model("team") val team: TeamDto,
    @Model("score") val score: Int
)
