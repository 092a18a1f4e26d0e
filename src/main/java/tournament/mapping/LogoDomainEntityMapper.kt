package tournament.mapping

import app.model.TeamModel2
import base.BaseDataMapper
import entity.TeamEntity

internal class LogoDomainEntityMapper(
    private val mapper: ScoreMapper
) : BaseDataMapper<TeamEntity, TeamModel2>() {

    /**
     * Null team gives null; conversion is handed to TeamDomainMapperUtil.
     */
    override fun map(team: TeamEntity?): TeamModel2? {
        team ?: return null
        return TeamDomainMapperUtil.toDomain(team, mapper)
    }
}
