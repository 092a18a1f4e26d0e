package statistic

/**
 * Either side may be null, so consumers must handle a missing home or away.
 */
data class StatisticMatchModel(
    val id: String,
    val home: StatisticSideModel?,
    val away: StatisticSideModel?
)

/** The name the statistics mapper and screen use. */
typealias StatisticMatchModel2 = StatisticMatchModel
