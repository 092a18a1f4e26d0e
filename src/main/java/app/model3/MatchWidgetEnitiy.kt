/*
 * Gson wrapper of a widget id and, under "matchWidget", its bookmaker.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class MatchWidgetEnitiy(
    @SerializedName("id")
    val id: String,
    @SerializedName("matchWidget")
    val bookmaker: BookmakerEntity
)
