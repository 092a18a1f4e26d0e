/*
 * Gson-mapped team season: a name, its light tournament seasons and an optional current season.
 * Equality, hashing and toString are written by hand over those three fields, and name and seasons
 * are lateinit.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

class TeamSeasonEntity {
    @SerializedName("name")
    lateinit var name: String

    @SerializedName("seasons")
    lateinit var seasons: ArrayList<LightTournamentSeasonEntity>

    @SerializedName("currentSeason")
    var currentSeason: TournamentSeasonEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamSeasonEntity) return false
        if (name != other.name) return false
        if (seasons != other.seasons) return false
        if (currentSeason != other.currentSeason) return false
        return true
    }

    /**
     * Uses the same multiply-by-31 scheme as the other entities; name hash 2, seasons hash 3 and
     * no current season give (2*31+3)*31+0 = 2015.
     */
    override fun hashCode(): Int {
        val result = (name.hashCode() * 31 + seasons.hashCode()) * 31
        return result + (currentSeason?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TeamSeasonEntity(name=$name, tournamentSeasonList=$seasons, currentTournamentSeason=$currentSeason)"
}
