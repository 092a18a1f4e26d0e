package app.match.summary

/**
 * Holds the info card text; a null referee makes InfoViewHolder hide the referee line.
 */
data class MatchSummaryInfoModel(
    val tournamentName: String,
    val venue: String,
    val referee: String?
)
