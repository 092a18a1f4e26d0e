/*
 * Builds a TeamModel from a TeamEntity by copying id and name and converting both logo and kit
 * through the same ScoreMapper, which maps LogoEntity to LogoModel.
 */
package tournament.mapping

import app.model.TeamModel
import entity.TeamEntity

object MatchMapping {
    fun map(team: TeamEntity, scoreMapper: ScoreMapper): TeamModel =
        mapInternal(team, scoreMapper)
    
    private fun mapInternal(team: TeamEntity, scoreMapper: ScoreMapper): TeamModel {
        return TeamModel(
            id = team.id,
            name = team.name,
            logo = scoreMapper.mapNonNull(team.logo),
            kit = scoreMapper.mapNonNull(team.kit)
        )
    }
}
