/*
 * Gson mapping of one app's JSON entry; the title, subtitle and button title lists hold text for
 * each language, and one language is chosen later.
 */
package appinfo

import com.google.gson.annotations.SerializedName

data class NewAppInfoEntity(
    @SerializedName("bundleId") var bundleId: String,
    @SerializedName("titles") var titleList: List<LocalizedText>,
    @SerializedName("subtitles") var subtitleList: List<LocalizedText>,
    @SerializedName("buttonTitles") var buttonTitleList: List<LocalizedText>,
    @SerializedName("isOptional") var isOptional: Boolean,
    @SerializedName("link") var link: String
)
