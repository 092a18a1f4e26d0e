/*
 * Betting callbacks a feed screen implements on top of JobOwner; the click hook's status defaults
 * to MatchStatus.UNKNOWN when a caller leaves it out.
 */
package app.feed2

import app.navigation.JobOwner
import ads4.BettingAdType
import matchstatus.MatchStatus

interface BettingFeedView : JobOwner {
    /* BETTING */
    fun showBettingResult(success: Boolean, selection: String)
    fun showBettingCount(coins: Int)
    fun hideBettingDialog()
    fun setBettingLoading(isLoading: Boolean)
    fun clickBettingAnalytics(position: BettingAdType, id: String, status: MatchStatus = MatchStatus.UNKNOWN)
    fun showBettingError(code: Int)
}
