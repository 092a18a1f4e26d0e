/*
 * Builds one side's match summary from a team-summary fragment. Score and penalty score pass
 * straight through, the nested team fragment goes through the supplied MatchConverter, and the
 * three stat values are packed into a statistic entity.
 */
package app.mapping4

import app.fragments.StatTeamMatchSummaryFragment
import sports.model.SummarySideTeamEntity
import sports.model.SummaryStatisticTeamEntity

internal object ClubAssembler {

    fun assemble(statTeamMatchSummary: StatTeamMatchSummaryFragment, teamMapper: MatchConverter): SummarySideTeamEntity {
        return build(statTeamMatchSummary, teamMapper)
    }

    private fun build(statTeamMatchSummary: StatTeamMatchSummaryFragment, teamMapper: MatchConverter): SummarySideTeamEntity {
        val score = statTeamMatchSummary.score
        val penaltyScore = statTeamMatchSummary.penaltyScore
        val team = teamMapper.map(statTeamMatchSummary.team?.fragments?.statTeamChildFragment)
        val stat = statTeamMatchSummary.stat
        // A missing stat block or missing value becomes 0, so a side with no stats yields a
        // statistic of (0, 0, 0) rather than null.
        val shotsOnTarget = stat?.shotsOnTarget ?: 0
        val shotsOffTarget = stat?.shotsOffTarget ?: 0
        val ballPossession = stat?.ballPossession ?: 0
        val statistic = SummaryStatisticTeamEntity(shotsOnTarget, shotsOffTarget, ballPossession)
        return SummarySideTeamEntity(score, penaltyScore, team, statistic)
    }
}
