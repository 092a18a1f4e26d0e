package entity

// Statistic value without any data; the default for an achievement.
class StatisticNoneEntity : StatisticEntity
