/*
 * TagValue payload for a player tag: id, avatar, name, last name and a showInPlayerScreen flag.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class TagPlayerEntity(
    @SerializedName("id") val id: String,
    @SerializedName("avatar") val avatar: LogoEntity,
    @SerializedName("name") val name: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("showInPlayerScreen") val showInPlayerScreen: Boolean
) : TagValue
