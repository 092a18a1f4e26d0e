/*
 * Pairs a match id with an optional standing, with value equality over both fields.
 */
package app.peltavio

class MatchSummaryValue constructor(
    val matchId: String,
    val standing: StandingValue?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSummaryValue) return false

        if (matchId != other.matchId) return false
        if (standing != other.standing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matchId.hashCode()
        // A null standing contributes 0, so the hash is then 31 times matchId's hash.
        result = 31 * result + if (standing != null) standing.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "MatchSummaryValue(" +
                "matchId=$matchId, " +
                "standing=$standing" +
                ")"
    }
}
