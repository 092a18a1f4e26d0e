/*
 * Country read from JSON: name, code, ISO2 code and picture, all declared non-null.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class CountryEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("picture")
    val picture: PictureEntity
)
