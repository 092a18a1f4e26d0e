/*
 * A list of standing totals, empty by default when none is passed in.
 */
package model.statistic

import model.StatisticTotalModel

data class StatisticTeamStandingModel(val total: List<StatisticTotalModel> = emptyList())
