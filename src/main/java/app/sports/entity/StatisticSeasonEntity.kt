/*
 * Gson-mapped season statistics: an id, an optional home tournament, and two lists of
 * TeamSeasonEntity for team seasons and current tournaments. Equality, hashing and toString are
 * hand-written over all four fields, and the lateinit ones must be set first.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

class StatisticSeasonEntity {
    @SerializedName("id")
    lateinit var id: String

    @SerializedName("homeTournament")
    var homeTournament: StatisticHomeTournamentEntity? = null

    @SerializedName("teamSeasons")
    lateinit var teamSeasons: List<TeamSeasonEntity>

    @SerializedName("currentTournaments")
    lateinit var currentTournaments: List<TeamSeasonEntity>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticSeasonEntity) return false
        if (id != other.id) return false
        if (homeTournament != other.homeTournament) return false
        if (teamSeasons != other.teamSeasons) return false
        if (currentTournaments != other.currentTournaments) return false
        return true
    }

    /**
     * Reading an unset lateinit field throws UninitializedPropertyAccessException; with every part
     * hashing to 1 the result is ((31+1)*31+1)*31+1 = 30784.
     */
    override fun hashCode(): Int {
        val result = id.hashCode() * 31
        return ((result + (homeTournament?.hashCode() ?: 0)) * 31 + teamSeasons.hashCode()) * 31 +
            currentTournaments.hashCode()
    }

    /**
     * The teamSeasons field is printed under the label teamSeasonList.
     */
    override fun toString(): String =
        "StatisticSeasonEntity(id=$id, homeTournament=$homeTournament, teamSeasonList=$teamSeasons, " +
            "currentTournaments=$currentTournaments)"
}
