/*
 * Turns a team standing fragment into a SummaryStatisticStandingTeamEntity with its id, name and
 * two images.
 */
package app.mapping4

import app.fragments.StatTeamStandingFragment
import app.sports.entity.ImageUrl
import sports.model.SummaryStatisticStandingTeamEntity

/**
 * Fixture mapping
 *
 */
object FixtureMapping {

    /**
     * Map
     */
    fun map(from: StatTeamStandingFragment) =
        from.build()

    /**
     * From each of logo and kit, only the main reference is kept, wrapped in an ImageUrl.
     */
    private fun StatTeamStandingFragment.build(): SummaryStatisticStandingTeamEntity =
        SummaryStatisticStandingTeamEntity(
            id = id,
            name = name,
            logo = ImageUrl(logo.main),
            kit = ImageUrl(kit.main),
        )
}
