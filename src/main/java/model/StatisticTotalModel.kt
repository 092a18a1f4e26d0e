package model

/** One total line of a team's standing as the screen gets it: the group name. */
data class StatisticTotalModel(val groupName: String)
