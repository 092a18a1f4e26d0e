/*
 * Maps a nullable AvatarDto to an AvatarModel through toAvatarModel; null input gives null.
 */
package player.mapper

import app.player.AvatarDto
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.AvatarModel

class AvatarMapper : BaseDataMapper<AvatarDto, AvatarModel>() {
    override fun map(item: AvatarDto?): AvatarModel? {
        return item?.toAvatarModel()
    }
}
