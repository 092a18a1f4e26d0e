/*
 * Creates a total view model that holds only the entity's groupName.
 */
package mapper3

import entity.StatisticTotalEntity
import model.StatisticTotalModel

fun StatisticTotalEntity.map() = mapParticipantView()

private fun StatisticTotalEntity.mapParticipantView() =
    StatisticTotalModel(
        groupName = groupName
    )
