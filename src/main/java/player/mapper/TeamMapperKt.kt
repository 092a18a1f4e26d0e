/*
 * Renames while copying: logo becomes avatar and kit becomes picture, both via AvatarMapper, and
 * type is stored as stat.
 */
package player.mapper

import app.player.TeamDto
import etalon.sports.ru.player.domain.model.TeamModel

internal fun TeamDto.map(
    avatarMapper: AvatarMapper,
) = TeamModel(
    id = id,
    name = name,
    avatar = avatarMapper.map(logo),
    picture = avatarMapper.map(kit),
    stat = type,
)
