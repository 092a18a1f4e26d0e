/*
 * Turns a team logo into an ImageUrl that carries only its main value.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.ImageUrl

fun StatTeamChildFragment.Logo.toAltName() = buildAltName()

private fun StatTeamChildFragment.Logo.buildAltName(): ImageUrl = ImageUrl(main = main)
