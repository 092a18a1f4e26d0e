/*
 * Gson pairing of nullable match odds with the bookmaker widget.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class BookmakerOddsEntity(
    @SerializedName("hxa")
    val odds: OddsEntity?,
    @SerializedName("bookmaker")
    val matchWidget: MatchWidgetEnitiy
)
