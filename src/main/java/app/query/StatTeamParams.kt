package app.query

import app.sports.entity.StatisticSeasonEntity

/**
 * This carries the key "stat_team", the same name MatchQueryBuilder puts at its root.
 */
class StatTeamParams(
    @field:v8.c_2("stat_team")
    val statTeam: StatisticSeasonEntity? = null
)
