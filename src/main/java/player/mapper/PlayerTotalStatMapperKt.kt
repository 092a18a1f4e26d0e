/*
 * Copies matches, goals, assists, clean sheets and average goals conceded one to one into
 * PlayerTotalStatModel, with no conversion.
 */
package player.mapper

import app.player.PlayerTotalStatEntity
import etalon.sports.ru.player.domain.model.PlayerTotalStatModel

internal fun PlayerTotalStatEntity.map() = PlayerTotalStatModel(
    matchesPlayed = matchesPlayed,
    goalsScored = goalsScored,
    assists = assists,
    cleanSheet = cleanSheet,
    avgGoalsConceded = avgGoalsConceded
)
