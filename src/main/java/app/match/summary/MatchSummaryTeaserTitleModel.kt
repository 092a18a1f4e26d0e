package app.match.summary

/** A label row above a summary block, such as the red cards. */
data class MatchSummaryTeaserTitleModel(val text: String)
