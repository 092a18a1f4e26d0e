/*
 * Holds the career's player, read from the player key; the player may be null.
 */
package entity

import com.google.gson.annotations.SerializedName

data class CareerEntity(
    @SerializedName("player")
    val player: PlayerEntity?
)
