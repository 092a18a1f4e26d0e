/*
 * Maps a nullable LogoFragment to a LogoEntity, passing null through and delegating to
 * VenueMapping.
 */
package tournament.mapping

import app.fragments.LogoFragment
import base.BaseDataMapper
import entity.LogoEntity

class VenueMapper : BaseDataMapper<LogoFragment?, LogoEntity?>() {
    override fun mapEntity(item: LogoFragment?): LogoEntity? {
        return if (item == null) null else VenueMapping.map(item)
    }
}
