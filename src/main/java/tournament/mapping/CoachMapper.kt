/*
 * Converts a nullable top-scorer fragment into a StatisticTopScorerEntity, returning null for null
 * input and otherwise delegating to TopScorerMapperUtil.toTopScorer.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.StatisticTopScorerEntity

class CoachMapper : BaseDataMapper<TeamStatFragment.AsStatTopScorer?, StatisticTopScorerEntity?>() {
    override fun mapEntity(item: TeamStatFragment.AsStatTopScorer?): StatisticTopScorerEntity? {
        return if (item == null) null else TopScorerMapperUtil.toTopScorer(item)
    }
}
