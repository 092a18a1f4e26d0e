/*
 * Gson model of a tournament, of which only the name is read.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class TournamentDto(
    @Model("name") val name: String
)
