package player.mapper

import app.player.PlayerInfo
import etalon.sports.ru.player.domain.model.TeamPlayerModel

internal fun PlayerInfo.map(
    avatarMapper: AvatarMapper,
) = TeamPlayerModel(
    id = id,
    name = name,
    position = position,
    firstName = firstName,
    avatar = avatarMapper.map(avatar),
    lastName = lastName
)
