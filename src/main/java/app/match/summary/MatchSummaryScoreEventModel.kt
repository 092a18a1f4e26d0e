/*
 * Pairs a list of score-change events with a padding flag.
 */
package app.match.summary

import match.event.EventScoreChangeEntity as ScoreChangeEntity

data class MatchSummaryScoreEventModel(
    val scoreEventList: List<ScoreChangeEntity>,
    val withPadding: Boolean
)
