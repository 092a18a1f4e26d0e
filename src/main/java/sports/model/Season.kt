/*
 * Gson model of a season, read only for its tournament.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("tournament") val tournament: TournamentEntity?
)
