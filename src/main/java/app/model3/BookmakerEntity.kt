/*
 * Gson model of a bookmaker's display data: a logo, a link, bonus button texts and two brand
 * colours kept as strings, each read from the JSON key named in its annotation.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class BookmakerEntity(
    @SerializedName("logo")
    val logo: LogoEntity,
    @SerializedName("url")
    val url: String,
    @SerializedName("bonusButton")
    val bonusButton: String,
    @SerializedName("bonusButtonText")
    val bonusButtonText: String,
    @SerializedName("bonusNoOddsText")
    val bonusNoOddsText: String,
    @SerializedName("primaryColor")
    val primaryColor: String,
    @SerializedName("secondaryColor")
    val secondaryColor: String
)
