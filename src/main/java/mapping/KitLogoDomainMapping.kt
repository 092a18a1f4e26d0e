/*
 * Turns a kit or a logo from the standing fragment into the same KitLogoEntity, keeping only its
 * main URL. The public functions just delegate to private ones, and once mapped a kit and a logo
 * can't be told apart.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import standings.KitLogoEntity

object KitLogoDomainMapping {

    fun mapKit(model: StatTeamStandingFragment.Kit): KitLogoEntity {
        return mapKitInternal(model)
    }

    fun mapLogo(model: StatTeamStandingFragment.Logo): KitLogoEntity {
        return mapLogoInternal(model)
    }

    private fun mapKitInternal(model: StatTeamStandingFragment.Kit): KitLogoEntity {
        return KitLogoEntity(
            url = model.main
        )
    }

    private fun mapLogoInternal(model: StatTeamStandingFragment.Logo): KitLogoEntity {
        return KitLogoEntity(
            url = model.main
        )
    }

}
