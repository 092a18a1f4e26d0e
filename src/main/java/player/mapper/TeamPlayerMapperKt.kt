package player.mapper

import app.player.PlayerInfo
import etalon.sports.ru.player.domain.model.TeamPlayerModel

internal fun PlayerInfo.map(
    avatarMapper: AvatarMapper,
) = TeamPlayerModel(
    id = id,
    name = name,
    position = position,
    jerseyNumber = jerseyNumber,
    avatar = avatarMapper.map(avatar),
    stat = stat
)
