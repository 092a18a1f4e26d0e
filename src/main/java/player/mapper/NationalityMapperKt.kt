/*
 * Builds a NationalityModel whose only field is the avatar converted by AvatarMapper.map.
 */
package player.mapper

import app.player.NationalityDto
import etalon.sports.ru.player.domain.model.NationalityModel

internal fun NationalityDto.map(
    avatarMapper: AvatarMapper,
) = NationalityModel(
    avatar = avatarMapper.map(avatar),
)
