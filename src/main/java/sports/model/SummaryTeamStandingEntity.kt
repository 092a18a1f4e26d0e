package sports.model

import v8.c_2

/**
 * Wraps the total standing lines; the list has no default value.
 */
data class SummaryTeamStandingEntity(
    @c_2("total") val total: List<SummaryStatisticStandingLineEntity>
)
