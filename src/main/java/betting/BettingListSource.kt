package betting

import betting2.BettingCarouselItem
import fq.v_2

/**
 * Supplies the betting carousel as a single item.
 */
interface BettingListSource {
    val widgets: v_2<BettingCarouselItem>

}
