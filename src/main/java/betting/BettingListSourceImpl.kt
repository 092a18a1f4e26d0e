package betting

import betting2.BettingCarouselItem
import fq.v_2

/** Реализует создание модели карусельного виджета ставок. */
class BettingListSourceImpl(
    private val repository: BettingRepository,
) : BettingListSource {
    /**
     * The getter builds a new chain on every read, and the whole bookmaker list becomes one
     * BettingCarouselItem.
     */
    override val widgets: v_2<BettingCarouselItem>
        get() = repository.odds.t { listWidgets ->
            BettingCarouselItem(listWidgets)
        }

    companion object
}
