/*
 * Holds a player's count of matches played, read from the matchesPlayed key.
 */
package entity

import com.google.gson.annotations.SerializedName

data class StatisticPlayerEntity(
    @SerializedName("matchesPlayed")
    val matchesPlayed: Int
)
