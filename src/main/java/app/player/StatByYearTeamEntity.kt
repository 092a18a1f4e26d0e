/*
 * Groups the year-team entries under one year, which is kept as a string.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class StatByYearTeamEntity(
    @Model("year") val year: String,
    @Model("teams") val teams: ArrayList<YearTeamDto>
)
