/*
 * TagValue payload for a tournament tag: only an id and logo.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class TagTournamentEntity(@SerializedName("id") val id: String, @SerializedName("logo") val logo: LogoEntity) : TagValue
