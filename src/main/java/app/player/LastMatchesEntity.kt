/*
 * One element of PlayerEntity.lastMatches, which Gson fills with a match, its stat record and a
 * team.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class LastMatchesEntity(
    @Model("match") val match: MatchEntity,
    @Model("stat") val stat: StatisticMatchEntity,
    @Model("team") val team: TeamDto
)
