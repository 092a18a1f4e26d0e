/*
 * Gson-mapped blog photo: a main image string plus its metadata.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class BlogPhotoEntity(
    @SerializedName("main") val main: String,
    @SerializedName("metaInfo") val metaInfo: MetaInfoPhotoEntity
)
