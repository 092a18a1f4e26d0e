package statistic

/** One side's match statistics as the statistics screen shows them. */
data class ScoreModel(
    val offsides: Int,
    val shotsOnTarget: Int,
    val shotsOff: Int,
    val corners: Int,
    val fouls: Int,
    val yellowCards: Int,
    val redCards: Int,
    val penalties: Int,
    val possession: Int
)
