/*
 * Builds an AvatarModel whose url is taken from the dto's main field.
 */
package player.mapper

import app.player.AvatarDto
import etalon.sports.ru.player.domain.model.AvatarModel

fun AvatarDto.toAvatarModel(): AvatarModel {
    return AvatarModel(
        url = main
    )
}
