/*
 * Gson model of a team: id, name, type and two image objects, logo and kit.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class TeamDto(
    @Model("id") val id: String?,
    @Model("name") val name: String?,
    @Model("logo") val logo: AvatarDto?,
    @Model("kit") val kit: AvatarDto?,
    @Model("type") val type: String?
)
