/*
 * Null-tolerant wrapper over KitLogoDomainMapping.mapKit: a null kit gives null, any other kit
 * gives an entity holding its main URL.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import base.BaseDataMapper
import standings.KitLogoEntity

class KitToDomainMapper : BaseDataMapper<StatTeamStandingFragment.Kit, KitLogoEntity>() {

    override fun map(input: StatTeamStandingFragment.Kit?): KitLogoEntity? {
        return input?.let { KitLogoDomainMapping.mapKit(input) }
    }

}
