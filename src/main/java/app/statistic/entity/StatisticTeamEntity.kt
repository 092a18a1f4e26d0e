package app.statistic.entity

import v8.c_2

/**
 * Annotation keys stay fixed even if properties are renamed.
 */
data class StatisticTeamEntity(
    @c_2("id") val id: String,
    @c_2("teamSeasons") val teamSeasons: List<StatisticTeamSeasonEntity>
)
