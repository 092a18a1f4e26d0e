/*
 * Holds one ad record read from JSON by Gson, which maps each key named in @SerializedName onto
 * these read-only properties. A key missing from the JSON leaves day at 0 and the string
 * properties null.
 */
package ads

import com.google.gson.annotations.SerializedName

class BookmakerAd {
    @SerializedName("day")
    val day = 0

    @SerializedName("amount")
    val amount: String? = null

    @SerializedName("sponsorLogo")
    val sponsorLogo: String? = null

    @SerializedName("sponsorText")
    val sponsorText: String? = null

    @SerializedName("backgroundColor")
    val backgroundColor: String? = null

    @SerializedName("buttonColor")
    val buttonColor: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("bookmaker")
    val bookmaker: String? = null
}
