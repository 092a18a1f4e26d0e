/*
 * Gson model of a player: id, names, avatar image object and position, each nullable.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model
import sports.position.PlayerPosition

data class PlayerInfo(
    @Model("id") val id: String?,
    @Model("name") val name: String?,
    @Model("firstName") val firstName: String?,
    @Model("lastName") val lastName: String?,
    @Model("avatar") val avatar: AvatarDto?,
    @Model("position") val position: PlayerPosition?
)
