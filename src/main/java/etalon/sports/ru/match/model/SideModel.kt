package etalon.sports.ru.match.model

/** One side of a match: the team and its score (penalty shoot-out score apart). */
data class SideModel(val team: TeamModel?, var score: Int, val penaltyScore: Int) {
    /** The score as the live updates set it: the score the rows show. */
    var liveScore: Int
        get() = score
        set(value) { score = value }
}
