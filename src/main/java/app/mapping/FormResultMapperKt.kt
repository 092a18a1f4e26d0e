package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.LastFiveEntity

fun StatTeamFragment.LastFive.toFormResult() = buildFormResult()

/**
 * Only pointsDiff is carried over from the entry.
 */
private fun StatTeamFragment.LastFive.buildFormResult(): LastFiveEntity = LastFiveEntity(pointsDiff = pointsDiff)
