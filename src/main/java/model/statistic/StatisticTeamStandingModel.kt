package model.statistic

/**
 * Defaults to an empty list, so a standing can omit totals.
 */
data class StatisticTeamStandingModel(val total: List<StatisticTotalModel> = emptyList())
