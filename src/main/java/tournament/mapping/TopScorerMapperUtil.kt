/*
 * Turns a TeamStatFragment.AsStatTopScorer into a StatisticTopScorerEntity holding only its goals;
 * toTopScorer just forwards to buildTopScorer.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.StatisticTopScorerEntity

object TopScorerMapperUtil {
    internal fun toTopScorer(topScorer: TeamStatFragment.AsStatTopScorer) = buildTopScorer(topScorer)

    private fun buildTopScorer(
        topScorer: TeamStatFragment.AsStatTopScorer
    ) = StatisticTopScorerEntity(
        goals = topScorer.goals
    )
}
