/*
 * Identifies a season's standing by season id and a list of team ids, with value equality over
 * both.
 */
package app.peltavio

class StandingValue constructor(
    val seasonId: String,
    val idTeams: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandingValue) return false

        if (seasonId != other.seasonId) return false
        // Team ids compare in order, so ["a","b"] and ["b","a"] give unequal values.
        if (idTeams != other.idTeams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seasonId.hashCode()
        result = 31 * result + idTeams.hashCode()
        return result
    }

    override fun toString(): String {
        return "StandingValue(" +
                "seasonId=$seasonId, " +
                "idTeams=$idTeams" +
                ")"
    }
}
