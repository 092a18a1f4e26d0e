/*
 * Builds the total entity from the row's groupName alone, and no other field is carried over.
 */
package mapper3

import entity.StatisticTotalEntity
import app.fragments.StatSeasonFragment

fun StatSeasonFragment.Total.map() = mapParticipant()

private fun StatSeasonFragment.Total.mapParticipant() =
    StatisticTotalEntity(
        groupName = groupName
    )
