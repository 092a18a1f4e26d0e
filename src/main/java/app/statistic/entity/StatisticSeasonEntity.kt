package app.statistic.entity

import v8.c_2

/**
 * Each property reads the key named in its annotation.
 */
data class StatisticSeasonEntity(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("tournament") val tournament: AnalyticsProperties,
    @c_2("teamStanding") val teamStanding: TeamStanding
)
