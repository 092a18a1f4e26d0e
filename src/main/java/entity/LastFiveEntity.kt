package entity

import com.google.gson.annotations.SerializedName

/** One of a team's last five matches. */
data class LastFiveEntity(
    @SerializedName("match")
    val match: MatchEntity?
)
