/*
 * Maps the repository's bookmaker list into one BettingCarouselItem. Each read of widgets builds a
 * new mapped Single, and an empty list still yields an item.
 */
package betting

import betting2.BettingCarouselItem
import io.reactivex.Single

/** Реализует создание модели карусельного виджета ставок. */
class BettingListSourceImpl(
    private val repository: BettingRepository,
) : BettingListSource {
    override val widgets: Single<BettingCarouselItem>
        get() = repository.odds.map { listWidgets ->
            BettingCarouselItem(listWidgets)
        }

    companion object
}
