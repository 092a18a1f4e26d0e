package app.match.summary

/** The row that invites the reader to discuss the match in the chat. */
object MatchSummaryDiscussModel

/** The gap between two summary blocks. */
object MatchSummarySeparatorModel

/** A line of text about the match. */
data class MatchSummaryDescriptionModel(val text: String)
