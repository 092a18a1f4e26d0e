/*
 * Maps StatisticTopScorerEntity to StatisticTopScorerModel; null input yields null, otherwise
 * TopScorerDomainMapperUtil copies the goals.
 */
package tournament.mapping

import app.model.StatisticTopScorerModel
import base.BaseDataMapper
import entity.StatisticTopScorerEntity

class TopScorerDomainMapper : BaseDataMapper<StatisticTopScorerEntity, StatisticTopScorerModel>() {

    override fun map(topScorer: StatisticTopScorerEntity?): StatisticTopScorerModel? {
        topScorer ?: return null
        return TopScorerDomainMapperUtil.toDomain(topScorer)
    }
}
