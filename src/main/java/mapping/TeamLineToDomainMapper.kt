/*
 * Null-tolerant BaseDataMapper over TeamLineDomainMapping; LineDomainMapping calls its mapAll on
 * each table, and each line's team goes through the injected TeamToDomainMapper.
 */
package mapping

import app.fragments.StatTeamStandingLine
import base.BaseDataMapper
import standings.TeamStandingLineEntity

class TeamLineToDomainMapper(
    private val teamMapper: TeamToDomainMapper
) : BaseDataMapper<StatTeamStandingLine, TeamStandingLineEntity>() {

    override fun map(input: StatTeamStandingLine?): TeamStandingLineEntity? {
        return input?.let { TeamLineDomainMapping.map(input, teamMapper) }
    }

}
