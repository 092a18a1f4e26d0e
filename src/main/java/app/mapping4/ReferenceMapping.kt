/*
 * Wraps a team logo's main reference in an ImageUrl.
 */
package app.mapping4

import app.fragments.StatTeamChildFragment
import app.sports.entity.ImageUrl

/**
 * Reference mapping
 *
 */
object ReferenceMapping {

    /**
     * Map
     */
    fun map(from: StatTeamChildFragment.Logo) =
        from.build()

    private fun StatTeamChildFragment.Logo.build(): ImageUrl = ImageUrl(
        main = main,
    )
}
