/*
 * Null-tolerant BaseDataMapper over TeamDomainMapping. It holds the logo, kit and last-match
 * mappers and passes them on every call, so one instance serves each line's team in
 * TeamLineDomainMapping.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import base.BaseDataMapper
import standings.TeamEntity

class TeamToDomainMapper(
    private val logoMapper: LogoToDomainMapper,
    private val kitMapper: KitToDomainMapper,
    private val lastMapper: LastMatchToDomainMapper
) : BaseDataMapper<StatTeamStandingFragment, TeamEntity>() {

    override fun map(input: StatTeamStandingFragment?): TeamEntity? {
        return input?.let { TeamDomainMapping.map(input,logoMapper,kitMapper,lastMapper) }
    }

}
