/*
 * Turns a team kit into an ImageUrl that carries only its main value.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.ImageUrl

fun StatTeamChildFragment.Kit.toName() = buildName()

private fun StatTeamChildFragment.Kit.buildName(): ImageUrl = ImageUrl(main = main)
