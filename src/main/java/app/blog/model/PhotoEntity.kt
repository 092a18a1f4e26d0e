package app.blog.model

import com.google.gson.annotations.SerializedName

/**
 * Модель фото: URL и размер.
 */
data class PhotoEntity(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("height")
    var height: Int = 0,
)
