package entity

/** A team's standing in a season: its total lines. */
data class StatisticTeamStandingEntity(val total: List<StatisticTotalEntity>)
