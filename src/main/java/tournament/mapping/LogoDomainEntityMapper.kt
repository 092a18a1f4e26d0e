package tournament.mapping

import app.model.TeamModel2
import base.BaseDataMapper
import entity.TeamEntity

class LogoDomainEntityMapper(
    private val mapper: ScoreMapper
) : BaseDataMapper<TeamEntity, TeamModel2>() {

    /**
     * Null team gives null; conversion is handed to MatchMapping.
     */
    override fun map(team: TeamEntity?): TeamModel2? {
        team ?: return null
        return MatchMapping.map(team, mapper)
    }
}
