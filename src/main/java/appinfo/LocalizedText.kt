package appinfo

import com.google.gson.annotations.SerializedName

/** One text of an app's info in one language, as the remote config's bundle JSON lists it. */
data class LocalizedText(
    @SerializedName("language") val language: String,
    @SerializedName("text") val text: String
)
