/*
 * TagValue payload for a team tag: id plus logo and kit, both LogoEntity.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class TagTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("logo") val logo: LogoEntity,
    @SerializedName("kit") val kit: LogoEntity
) : TagValue
