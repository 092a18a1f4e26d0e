package tournament.mapping

import app.model.TeamModel
import base.BaseDataMapper
import entity.TeamEntity

class LogoDomainEntityMapper(
    private val mapper: ScoreMapper
) : BaseDataMapper<TeamEntity, TeamModel>() {

    /**
     * Null team gives null; conversion is handed to MatchMapping.
     */
    override fun map(team: TeamEntity?): TeamModel? {
        team ?: return null
        return MatchMapping.map(team, mapper)
    }
}
