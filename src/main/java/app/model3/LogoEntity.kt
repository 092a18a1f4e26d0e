/*
 * Gson model of a logo image: its URL plus integer width and height.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class LogoEntity(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)
