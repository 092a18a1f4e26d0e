/*
 * Null-tolerant BaseDataMapper over LogoModelMapping, used for both a team's logo and its kit.
 */
package mapping

import base.BaseDataMapper
import etalon.sports.ru.standing.model.LogoModel
import standings.KitLogoEntity

class LogoToModelMapper : BaseDataMapper<KitLogoEntity, LogoModel>() {

    override fun map(input: KitLogoEntity?): LogoModel? {
        return input?.let { LogoModelMapping.map(it) }
    }

}
