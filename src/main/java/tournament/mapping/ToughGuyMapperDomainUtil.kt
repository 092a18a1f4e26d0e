package tournament.mapping

import app.model.StatisticToughGuyModel
import entity.StatisticToughGuyEntity

object ToughGuyMapperDomainUtil {
    internal fun toDomain(toughGuy: StatisticToughGuyEntity) = buildDomain(toughGuy)

    /**
     * Red and yellow card counts pass unchanged from the entity to the model.
     */
    private fun buildDomain(
        toughGuy: StatisticToughGuyEntity
    ) = StatisticToughGuyModel(
        redCards = toughGuy.redCards,
        yellowCards = toughGuy.yellowCards
    )
}
