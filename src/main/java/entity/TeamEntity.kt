/*
 * Holds a team's id and name plus its logo and kit images, both typed as LogoEntity.
 */
package entity

import com.google.gson.annotations.SerializedName

data class TeamEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: LogoEntity,
    @SerializedName("kit")
    val kit: LogoEntity
)
