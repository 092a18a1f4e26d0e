/*
 * Turns a StatisticMatchEntity into a StatisticMatchModel by reading each of its ten counters
 * through the statValue extension. The public function only forwards to the private builder, and
 * fields are set by name, so their order here does not matter.
 */
package player.mapper

import app.player.StatisticMatchEntity
import etalon.sports.ru.extension.statValue
import etalon.sports.ru.player.domain.model.StatisticMatchModel

fun toStatisticModel(entity: StatisticMatchEntity): StatisticMatchModel {
    return buildStatisticModel(entity)
}

private fun buildStatisticModel(entity: StatisticMatchEntity): StatisticMatchModel {
    return StatisticMatchModel(
        shotsOnGoal = entity.shotsOnGoal.statValue,
        goalsScored = entity.goalsScored.statValue,
        yellowCards = entity.yellowCards.statValue,
        shotsFacedSaved = entity.shotsFacedSaved.statValue,
        goalsConceded = entity.goalsConceded.statValue,
        foulsCommitted = entity.foulsCommitted.statValue,
        yellowRedCards = entity.yellowRedCards.statValue,
        redCards = entity.redCards.statValue,
        offsides = entity.offsides.statValue,
        assists = entity.assists.statValue
    )
}
