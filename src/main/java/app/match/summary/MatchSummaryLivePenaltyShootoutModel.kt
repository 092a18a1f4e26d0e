/*
 * Wraps a match's penalty shootout events; the list defaults to empty.
 */
package app.match.summary

import match.event.EventPenaltyShootoutEntity as PenaltyShootoutEntity

data class MatchSummaryLivePenaltyShootoutModel(
    val penaltyShootoutList: List<PenaltyShootoutEntity> = ArrayList(),
)
