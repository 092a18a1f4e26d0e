/*
 * Supplies the bookmaker list as a Single, which BettingListSourceImpl wraps into a carousel item.
 */
package betting

import betting2.BettingBookmakerModel as BookmakerModel
import io.reactivex.Single

interface BettingRepository {
    val odds: Single<List<BookmakerModel>>
}
