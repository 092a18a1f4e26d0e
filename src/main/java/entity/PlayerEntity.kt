/*
 * Holds a player's id, display name, first and last names, and an avatar typed as LogoEntity.
 */
package entity

import com.google.gson.annotations.SerializedName

data class PlayerEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("avatar")
    val avatar: LogoEntity
)
