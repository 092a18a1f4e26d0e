/*
 * Converts one recent-match item from the standing fragment into a LastEntity, keeping only
 * pointsDiff; map just delegates to mapInternal.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import standings.LastEntity

object LastMatchDomainMapping {

    fun map(model: StatTeamStandingFragment.LastFive): LastEntity {
        return mapInternal(model)
    }

    private fun mapInternal(model: StatTeamStandingFragment.LastFive): LastEntity {
        return LastEntity(
            pointsDiff = model.pointsDiff
        )
    }

}
