/*
 * Groups a name with a list of light tournament seasons and an optional current season, compared
 * by value over all three fields.
 */
package app.peltavio

import etalon.sports.ru.match.model.LightTournamentSeasonModel

class TeamSeasonModel constructor(
    private val name: String,
    private val tournamentSeasonList: List<LightTournamentSeasonModel>,
    private val currentTournamentSeasonList: TournamentSeasonModel?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamSeasonModel) return false

        if (name != other.name) return false
        if (tournamentSeasonList != other.tournamentSeasonList) return false
        // currentTournamentSeasonList holds one TournamentSeasonModel, so comparing it goes down
        // into its id, its name and every MatchModel2 in its list.
        if (currentTournamentSeasonList != other.currentTournamentSeasonList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + tournamentSeasonList.hashCode()
        // A null current season adds 0 at the last step.
        result = 31 * result + if (currentTournamentSeasonList != null) currentTournamentSeasonList.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "TeamSeasonModel(" +
                "name=$name, " +
                "tournamentSeasonList=$tournamentSeasonList, " +
                "currentTournamentSeasonList=$currentTournamentSeasonList" +
                ")"
    }
}
