package appinfo

import com.google.gson.annotations.SerializedName

/** One text of a new-app entry in one language. */
data class LocalizedText(
    @SerializedName("language") var language: String,
    @SerializedName("text") var text: String
)
