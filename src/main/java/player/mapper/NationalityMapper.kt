/*
 * Turns a nullable NationalityDto into a NationalityModel, returning null for null input and
 * otherwise delegating to the extension map with the avatar mapper.
 */
package player.mapper

import app.player.NationalityDto
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.NationalityModel

class NationalityMapper(
    private val avatarMapper: AvatarMapper,
) : BaseDataMapper<NationalityDto?, NationalityModel?>() {
    override fun map(nationalityDto: NationalityDto?): NationalityModel? {
        return nationalityDto?.map(avatarMapper)
    }
}
