/*
 * Exposes the betting carousel widget as a single-emission Rx stream.
 */
package betting

import betting2.BettingCarouselItem
import io.reactivex.Single

interface BettingListSource {
    val widgets: Single<BettingCarouselItem>

}
