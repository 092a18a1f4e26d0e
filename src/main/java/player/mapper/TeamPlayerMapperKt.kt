/*
 * Builds a TeamPlayerModel with defaults for missing data: a null position becomes
 * PlayerPosition.UNKNOWN, and null first or last names become empty strings.
 */
package player.mapper

import app.player.PlayerInfo
import etalon.sports.ru.player.domain.model.TeamPlayerModel
import sports.position.PlayerPosition

internal fun PlayerInfo.map(
    avatarMapper: AvatarMapper,
) = TeamPlayerModel(
    id = id,
    name = name,
    position = position ?: PlayerPosition.UNKNOWN,
    firstName = firstName.orEmpty(),
    avatar = avatarMapper.map(avatar),
    lastName = lastName.orEmpty()
)
