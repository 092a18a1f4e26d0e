package app.sports.entity

import com.google.gson.annotations.SerializedName

/** An image of a team (logo or kit): its main url. */
data class ImageUrl(
    @SerializedName("main") val main: String
) {
    val url: String get() = main
}
