/*
 * Gson model for one season's standings, keyed by `idSeason`, with separate lists of table lines
 * for the overall, home and away tables.
 */
package standings

import com.google.gson.annotations.SerializedName

data class TeamStandingEntity(
        @SerializedName("idSeason") val idSeason: String,
        @SerializedName("total") val totalList: List<TeamStandingLineEntity>,
        @SerializedName("home") val homeList: List<TeamStandingLineEntity>,
        @SerializedName("away") val awayList: List<TeamStandingLineEntity>
)
