package entity

/** One total line of a team's standing: the group it stands in. */
data class StatisticTotalEntity(val groupName: String)
