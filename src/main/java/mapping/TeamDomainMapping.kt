/*
 * Builds a TeamEntity from the team fragment of a standing line. The id and name are copied, and
 * the logo and kit each go through their own mapper with mapNonNull. The recent matches are
 * stripped of nulls and mapped one by one. TeamToDomainMapper calls it, and TeamLineDomainMapping
 * uses that mapper for every line's team.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import standings.TeamEntity

object TeamDomainMapping {

    fun map(
        team: StatTeamStandingFragment,
        logoMapper: LogoToDomainMapper,
        kitMapper: KitToDomainMapper,
        lastMapper: LastMatchToDomainMapper
    ): TeamEntity {
        return mapInternal(team, logoMapper, kitMapper, lastMapper)
    }

    private fun mapInternal(
        team: StatTeamStandingFragment,
        logoMapper: LogoToDomainMapper,
        kitMapper: KitToDomainMapper,
        lastMapper: LastMatchToDomainMapper
    ): TeamEntity {
        // When team.lastFive is null, an empty list is passed instead, so mapAll never receives null.
        return TeamEntity(
            id = team.id,
            name = team.name,
            logo = logoMapper.mapNonNull(team.logo),
            kit = kitMapper.mapNonNull(team.kit),
            lastFiveList = lastMapper.mapAll(team.lastFive?.filterNotNull() ?: emptyList())
        )
    }

}
