/*
 * Maps a nullable PlayerInfo into a TeamPlayerModel, null giving null, with AvatarMapper handed to
 * the extension map for the player's image.
 */
package player.mapper

import app.player.PlayerInfo
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.TeamPlayerModel

class TeamPlayerMapper(
    private val avatarMapper: AvatarMapper,
) : BaseDataMapper<PlayerInfo?, TeamPlayerModel?>() {
    override fun map(playerInfo: PlayerInfo?): TeamPlayerModel? {
        return playerInfo?.map(avatarMapper)
    }
}
