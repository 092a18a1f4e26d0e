/*
 * Head-to-head totals: number of matches, home wins, draws, away wins and two optional teams.
 */
package app.match.summary

import sports.model.SummaryTeamEntity

data class HeadToHeadTotalStatModel(
	val matches: Int,
	val winsHome: Int,
	val draws: Int,
	val winsAway: Int,
	val teamHome: SummaryTeamEntity?,
	val teamAway: SummaryTeamEntity?
)
