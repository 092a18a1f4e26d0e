/*
 * Gson model of an image object that holds the string found under "main".
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class AvatarDto(
    @Model("main") val main: String?
)
