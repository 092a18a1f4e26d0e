/*
 * Combines an id with a career entry and total statistics, with no JSON key mappings.
 */
package app.player

data class PlayerTeamEntity(
    val id: String,
    val career: StatisticCareerEntity,
    val statistic: PlayerTotalStatEntity
)
