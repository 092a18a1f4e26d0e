package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.ImageUrl

fun StatTeamFragment.Logo.toAltName() = buildAltName()

/**
 * Only the logo's main image is carried into ImageUrl.
 */
private fun StatTeamFragment.Logo.buildAltName(): ImageUrl = ImageUrl(main = main)
