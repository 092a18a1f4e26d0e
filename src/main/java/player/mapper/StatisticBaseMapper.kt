package player.mapper

import app.player.PlayerTotalStatEntity
import etalon.sports.ru.player.domain.model.StatisticBaseModel

fun PlayerTotalStatEntity.toStatisticBaseModel(): StatisticBaseModel {
    // Each field is copied unchanged; no conversion or defaulting happens here.
    return with(this) {
        StatisticBaseModel(
            matchesPlayed = matchesPlayed,
            goalsScored = goalsScored,
            assists = assists,
            avgGoalsConceded = avgGoalsConceded,
            cleanSheet = cleanSheet,
        )
    }
}
