/*
 * state and selected sit outside the constructor, so equals, hashCode and copy ignore them.
 */
package betting2

import matchstatus.MatchStatus

data class BettingModel(
    val bettingOdds: BettingOddsModel?,
    val bookmaker: BettingBookmakerModel
) {
    var state: MatchStatus = MatchStatus.NEXT
    var selected = false
}
