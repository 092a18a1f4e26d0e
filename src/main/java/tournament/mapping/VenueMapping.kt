/*
 * Creates a LogoEntity that holds the fragment's main value, and map forwards to the private
 * builder.
 */
package tournament.mapping

import app.fragments.LogoFragment
import entity.LogoEntity

object VenueMapping {
    fun map(item: LogoFragment): LogoEntity =
        mapInternal(item)
    
    private fun mapInternal(item: LogoFragment): LogoEntity {
        return LogoEntity(main = item.main)
    }
}
