/*
 * Entry point of the domain side: a null TeamStanding gives null. Otherwise LineDomainMapping
 * builds the entity with the injected line mapper, which is layered over the team, logo, kit and
 * last-match mappers.
 */
package mapping

import app.comments2.StandingGetByIdQuery
import base.BaseDataMapper
import standings.TeamStandingEntity

class LineToDomainMapper(
    private val lineMapper: TeamLineToDomainMapper
) : BaseDataMapper<StandingGetByIdQuery.TeamStanding, TeamStandingEntity>() {

    override fun map(input: StandingGetByIdQuery.TeamStanding?): TeamStandingEntity? {
        return input?.let { LineDomainMapping.map(input, lineMapper) }
    }

}
