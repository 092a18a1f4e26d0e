/*
 * Maps a TeamEntity to a TeamModel, forwarding the logo and last-five mappers to the extension;
 * null input yields null.
 */
package app.mapper

import app.sports.entity.TeamEntity
import base.BaseDataMapper
import etalon.sports.ru.match.model.TeamModel

class TeamMapper(private val logoMapper: LogoMapper, private val lastFiveMapper: LastFiveMapper) :
    BaseDataMapper<TeamEntity, TeamModel>() {
    override fun map(entity: TeamEntity?): TeamModel? = entity?.toTeamModel(logoMapper, lastFiveMapper)
}
