package app.blog.model

import com.google.gson.annotations.SerializedName

/** A tag's logo, avatar or kit image as stored. */
data class LogoEntity(
    @SerializedName("url") val url: String,
)
