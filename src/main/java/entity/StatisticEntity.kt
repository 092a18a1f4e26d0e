package entity

/** The statistic value of an achievement: top assists, top scorer, tough guy or none. */
interface StatisticEntity
