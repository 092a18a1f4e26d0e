/*
 * Pairs a tournament with its matches and compares by value over both, so its equality rests on
 * each MatchModel2's equals.
 */
package app.peltavio

import etalon.sports.ru.match.model.TournamentModel

class TournamentMatchModel constructor(
    private val tournament: TournamentModel,
    private val matchList: List<MatchModel2>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentMatchModel) return false

        if (tournament != other.tournament) return false
        // Matches whose events or flags differ still compare equal, since MatchModel2.equals
        // ignores them.
        if (matchList != other.matchList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tournament.hashCode()
        result = 31 * result + matchList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TournamentMatchModel(" +
                "tournament=$tournament, " +
                "matchList=$matchList" +
                ")"
    }
}
