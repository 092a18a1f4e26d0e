/*
 * Null-tolerant BaseDataMapper over TeamModelMapping: a null entity gives null, and any other
 * entity gives a TeamModel built with the injected logo and last-match mappers.
 */
package mapping

import base.BaseDataMapper
import etalon.sports.ru.standing.model.TeamModel
import standings.TeamEntity

class TeamToModelMapper(
    private val logoMapper: LogoToModelMapper,
    private val lastMapper: LastMatchToModelMapper
) : BaseDataMapper<TeamEntity, TeamModel>() {

    override fun map(input: TeamEntity?): TeamModel? {
        return input?.let { TeamModelMapping.map(input, logoMapper, lastMapper) }
    }

}
