package app.mapping4

import app.fragments.StatTeamFragment
import app.sports.entity.ImageUrl

/**
 * Reference mapping
 *
 */
object ReferenceMapping {

    /**
     * Map
     */
    fun map(from: StatTeamFragment.Logo) =
        from.build()

    /**
     * The main field is the only field read from the logo.
     */
    private fun StatTeamFragment.Logo.build(): ImageUrl = ImageUrl(
        main = main,
    )
}
