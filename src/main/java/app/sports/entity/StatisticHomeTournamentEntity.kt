/*
 * Gson-mapped wrapper around an optional current season, with hand-written value equality so two
 * wrappers match exactly when their seasons are equal.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

class StatisticHomeTournamentEntity {
    @SerializedName("currentSeason")
    var currentSeason: TournamentSeasonEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticHomeTournamentEntity) return false
        return currentSeason == other.currentSeason
    }

    /**
     * A missing season hashes to 0, matching two empty wrappers.
     */
    override fun hashCode(): Int = currentSeason?.hashCode() ?: 0

    override fun toString(): String = "StatisticHomeTournamentEntity(currentSeason=$currentSeason)"
}
