/*
 * Maps a nullable TeamDto to TeamModel, returning null for null and otherwise delegating to the
 * extension map with AvatarMapper.
 */
package player.mapper

import app.player.TeamDto
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.TeamModel

class TeamMapper(
    private val avatarMapper: AvatarMapper,
) : BaseDataMapper<TeamDto?, TeamModel?>() {
    override fun map(teamDto: TeamDto?): TeamModel? {
        return teamDto?.map(avatarMapper)
    }
}
