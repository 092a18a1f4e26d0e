/*
 * Gson binds a season's full and short names and its tournament, which may be null.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class SeasonEntity(
    @Model("name") val name: String,
    @Model("shortName") val shortName: String,
    @Model("tournament") val tournament: TournamentDto?
)
