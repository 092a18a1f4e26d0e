/*
 * Wraps a team-season list, empty by default, with equality, hash and text all taken from that
 * list.
 */
package app.peltavio

class TeamSeasonListModel constructor(
    private val teamSeasonList: List<TeamSeasonModel> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamSeasonListModel) return false

        // Two default instances are equal, because both hold empty lists.
        if (teamSeasonList != other.teamSeasonList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = teamSeasonList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamSeasonListModel(" +
                "teamSeasonList=$teamSeasonList" +
                ")"
    }
}
