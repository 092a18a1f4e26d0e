/*
 * Bundles a match summary with its chat messages and season statistics under one id; only
 * chatMessages can be reassigned.
 */
package sports.model

import java.util.Collections

data class SummaryMatchDataEntity(
    val id: String,
    val statisticMatch: SummaryMatchEntity,
    var chatMessages: List<SummaryChatMessageEntity> = Collections.emptyList(),
    val statisticSeason: List<SummaryStatisticSeasonEntity> = Collections.emptyList()
)
