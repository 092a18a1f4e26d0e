/*
 * Converts a KitLogoEntity into a LogoModel by copying its URL; TeamModelMapping applies it to
 * both the logo and the kit.
 */
package mapping

import etalon.sports.ru.standing.model.LogoModel
import standings.KitLogoEntity

object LogoModelMapping {

    fun map(entity: KitLogoEntity): LogoModel {
        return mapInternal(entity)
    }

    private fun mapInternal(entity: KitLogoEntity): LogoModel {
        return LogoModel(
            url = entity.url
        )
    }

}
