/*
 * Maps one side's team-summary fragment to a side entity: null input gives null, and otherwise
 * ClubAssembler builds it, using the MatchConverter held here for the nested team.
 */
package app.mapping4

import app.fragments.StatTeamMatchSummaryFragment
import base.BaseDataMapper
import sports.model.SummarySideTeamEntity

class Repository (private val teamMapper: MatchConverter) : BaseDataMapper<StatTeamMatchSummaryFragment?, SummarySideTeamEntity?>() {

    override fun mapEntity(statTeamMatchSummary: StatTeamMatchSummaryFragment?): SummarySideTeamEntity? {
        statTeamMatchSummary ?: return null
        return ClubAssembler.assemble(statTeamMatchSummary, teamMapper)
    }
}
