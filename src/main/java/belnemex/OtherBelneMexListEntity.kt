/*
 * Pairs a tournament round with its list of matches; both are nullable and default to null.
 */
package belnemex

import sports.model.TournamentRoundEntity
import com.google.gson.annotations.SerializedName

data class OtherBelneMexListEntity(
    @SerializedName("tournamentRound") val tournamentRound: TournamentRoundEntity? = null,
    @SerializedName("tourMatches") val belneMexList: List<OtherBelneMexEntity>? = null
)
