package tournament.mapping

import app.model.StatisticTopScorerModel
import entity.StatisticTopScorerEntity

object TopScorerDomainMapperUtil {
    internal fun toDomain(topScorer: StatisticTopScorerEntity) = buildDomain(topScorer)

    /**
     * Only the goal count crosses from the entity to the model.
     */
    private fun buildDomain(
        topScorer: StatisticTopScorerEntity
    ) = StatisticTopScorerModel(
        goals = topScorer.goals
    )
}
