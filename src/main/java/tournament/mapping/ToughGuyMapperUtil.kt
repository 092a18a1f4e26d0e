package tournament.mapping

import app.fragments.TeamStatFragment
import entity.StatisticToughGuyEntity

object ToughGuyMapperUtil {
    internal fun toDomain(toughGuy: TeamStatFragment.AsStatToughGuy) = buildDomain(toughGuy)

    /**
     * Red and yellow card counts are copied unchanged from the same fragment.
     */
    private fun buildDomain(
        toughGuy: TeamStatFragment.AsStatToughGuy
    ) = StatisticToughGuyEntity(
        redCards = toughGuy.redCards,
        yellowCards = toughGuy.yellowCards
    )
}
