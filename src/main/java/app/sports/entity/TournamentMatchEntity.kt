/*
 * Groups a tournament with its matches. Both lateinit fields must be assigned before equals,
 * hashCode or toString run, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.sports.entity

class TournamentMatchEntity {
    lateinit var tournament: TournamentEntity
    lateinit var matchList: List<MatchEntity>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentMatchEntity) return false
        if (tournament != other.tournament) return false
        if (matchList != other.matchList) return false
        return true
    }

    /**
     * A tournament hash of 1 and a match-list hash of 2 give 1*31+2 = 33.
     */
    override fun hashCode(): Int = tournament.hashCode() * 31 + matchList.hashCode()

    override fun toString(): String = "TournamentMatchEntity(tournament=$tournament, matchList=$matchList)"
}
