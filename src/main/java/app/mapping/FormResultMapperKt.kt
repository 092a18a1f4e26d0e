/*
 * Turns one last-five form entry into a LastFiveEntity that holds only its points difference.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.LastFiveEntity

fun StatTeamChildFragment.LastFive.toFormResult() = buildFormResult()

private fun StatTeamChildFragment.LastFive.buildFormResult(): LastFiveEntity = LastFiveEntity(pointsDiff = pointsDiff)
