package app.match.summary

/** The row that invites the reader to discuss the match in the chat. */
object MatchSummaryDiscussModel

/** The gap between two summary blocks. */
object MatchSummarySeparatorModel

/** The column titles above the standings snippet's rows. */
class MatchSummaryStandingsModel

/** A line of text about the match. */
data class MatchSummaryDescriptionModel(val text: String)
