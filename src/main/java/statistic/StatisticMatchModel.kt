package statistic

/**
 * Either side may be null, so consumers must handle a missing home or away.
 */
data class StatisticMatchModel(
    val id: String,
    val home: StatisticSideModel?,
    val away: StatisticSideModel?
)
