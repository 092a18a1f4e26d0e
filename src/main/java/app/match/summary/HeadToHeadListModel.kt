/*
 * Row data for a head-to-head result; the mutable isLast flag marks the row ShowLastAdapter
 * watches.
 */
package app.match.summary

import sports.model.SummaryTeamEntity

data class HeadToHeadListModel(
    val scoreHome: Int,
    val penaltyHome: Int,
    val scoreAway: Int,
    val penaltyAway: Int,
    val tournament: String,
    val teamHome: SummaryTeamEntity?,
    val teamAway: SummaryTeamEntity?,
    var isLast: Boolean = false
)
