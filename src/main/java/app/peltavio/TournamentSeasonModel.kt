/*
 * Describes a tournament season by id, name and its matches, with hand-written equality, hash and
 * text over all three.
 */
package app.peltavio

class TournamentSeasonModel constructor(
    private val id: String,
    private val name: String,
    private val matchList: List<MatchModel2>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentSeasonModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (matchList != other.matchList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // The list hash folds in each MatchModel2 hash, so a change to a match's status or minute
        // changes this hash too.
        result = 31 * result + matchList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TournamentSeasonModel(" +
                "id=$id, " +
                "name=$name, " +
                "matchList=$matchList" +
                ")"
    }
}
