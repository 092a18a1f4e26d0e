/*
 * Pairs a title string with a MatchSummaryAction value.
 */
package app.match.summary

data class MatchSummaryActionModel(val title: String, val action: MatchSummaryAction)
