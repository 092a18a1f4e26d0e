package app.entity

import com.google.gson.annotations.SerializedName

/** A country's flag picture. */
data class PictureEntity(
    @SerializedName("url") val url: String
)
