package app.standing

/**
 * One season's standings, split into total, home and away lists.
 */
data class TeamStandingModel(
    val idSeason: String,
    val totalList: List<Any>,
    val homeList: List<Any>,
    val awayList: List<Any>,
)
