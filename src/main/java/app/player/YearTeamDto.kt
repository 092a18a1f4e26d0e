/*
 * Gson model that holds the PlayerSeasonStatEntity rows found under "stats".
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class YearTeamDto(
    @Model("stats") val stats: ArrayList<PlayerSeasonStatEntity>
)
