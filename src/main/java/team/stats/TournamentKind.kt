/*
 * Tournament type, read by Gson from the strings "tournament" and "cup".
 */
package team.stats

import com.google.gson.annotations.SerializedName

enum class TournamentKind {
    @SerializedName("tournament") TOURNAMENT,
    @SerializedName("cup") CUP
}
