/*
 * Null-tolerant wrapper over KitLogoDomainMapping.mapLogo; TeamDomainMapping calls it through
 * mapNonNull for each team's logo.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import base.BaseDataMapper
import standings.KitLogoEntity

class LogoToDomainMapper : BaseDataMapper<StatTeamStandingFragment.Logo, KitLogoEntity>() {

    override fun map(input: StatTeamStandingFragment.Logo?): KitLogoEntity? {
        return input?.let { KitLogoDomainMapping.mapLogo(input) }
    }

}
