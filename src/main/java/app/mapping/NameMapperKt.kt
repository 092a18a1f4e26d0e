package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.ImageUrl

fun StatTeamFragment.Kit.toName() = buildName()

/**
 * Only the kit's main image is carried into ImageUrl.
 */
private fun StatTeamFragment.Kit.buildName(): ImageUrl = ImageUrl(main = main)
