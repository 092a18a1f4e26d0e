/*
 * Gson model of a nationality; the JSON "picture" object lands in avatar.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class NationalityDto(
    @Model("picture") val avatar: AvatarDto?
)
