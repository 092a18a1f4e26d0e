package app.statistic.entity

import v8.c_2

/**
 * Seasons are bound through the key given in the annotation.
 */
data class StatisticTeamSeasonEntity(
    @c_2("name") val name: String,
    @c_2("seasons") val seasons: List<StatisticSeasonEntity>
)
