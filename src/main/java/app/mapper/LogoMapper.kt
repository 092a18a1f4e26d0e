/*
 * Maps an ImageUrl to a LogoModel via toLogoModel, returning null for null input.
 */
package app.mapper

import app.sports.entity.ImageUrl
import base.BaseDataMapper
import etalon.sports.ru.match.model.LogoModel

class LogoMapper : BaseDataMapper<ImageUrl, LogoModel>() {
    override fun map(entity: ImageUrl?): LogoModel? = entity?.toLogoModel()
}
