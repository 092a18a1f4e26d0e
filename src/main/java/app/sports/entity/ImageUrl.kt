package app.sports.entity

import com.google.gson.annotations.SerializedName

data class ImageUrl(
    @SerializedName("main") val url: String?
)
