/*
 * Holds bookmaker odds Gson maps from the bettingOdds key, defaulting to empty.
 */
package app.match2

import app.model3.BookmakerOddsEntity
import com.google.gson.annotations.SerializedName

data class MatchEntityUpdate(
   @SerializedName("bettingOdds")
   val bettingOdds: List<BookmakerOddsEntity> = emptyList(),
)
