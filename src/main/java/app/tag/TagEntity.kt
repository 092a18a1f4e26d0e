/*
 * Gson model for a tag; each field is read from the JSON key named in its annotation.
 */
package app.tag

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults here apply only to constructor calls. Gson builds this class without its
 * constructor, so a missing key leaves that field null or false.
 */
data class TagEntity(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("small_name") val smallName: String,
    @SerializedName("image") var image: String,
    @SerializedName("type") val type: TagType = TagType.NONE,
    @SerializedName("selected") var selected: Boolean,
    @SerializedName("countryName") var countryName: String? = null
)
