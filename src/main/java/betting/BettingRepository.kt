package betting

import betting2.BookmakerModel
import fq.v_2

/**
 * Supplies the bookmaker list that BettingListSourceImpl wraps into one carousel item.
 */
interface BettingRepository {
    val odds: v_2<List<BookmakerModel>>
}
