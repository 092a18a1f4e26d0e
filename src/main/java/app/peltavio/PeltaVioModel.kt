/*
 * Wraps a list of per-tournament match groups, with equality, hash and text delegated to the list,
 * so element order and each element's equals both count.
 */
package app.peltavio

class PeltaVioModel constructor(
    private val tournamentMatchList: List<TournamentMatchModel>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeltaVioModel) return false

        if (tournamentMatchList != other.tournamentMatchList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tournamentMatchList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PeltaVioModel(" +
                "tournamentMatchList=$tournamentMatchList" +
                ")"
    }
}
