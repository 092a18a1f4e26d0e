package app.model

/** The statistic value of an achievement: top assists, top scorer, tough guy or empty. */
interface StatisticModel
