/*
 * Declares the display callbacks for a match screen: whatever drives the screen pushes ads, the
 * match model, summaries, statistics, lineups, events, tournaments and team-season match lists
 * into it. Only showLoading and showError lack a body and must be implemented; every other
 * callback defaults to doing nothing, so an implementer overrides just what it displays.
 */
package app.match

import app.lineup.LineupMatchEntity
import app.peltavio.MatchModel2
import app.nativead.CustomAdModel
import base.DataView
import match.domain.Match as ContentModel
import match.event.TimestampedEventEntity
import sports.model.SummaryMatchDataEntity
import statistic.StatisticMatchModel2
import belnemex.OtherBelneMexListEntity

interface ContentView : DataView {

    fun showAd(ad: CustomAdModel) {}

    fun showModel(model: ContentModel) {}

    fun showLoading(show: Boolean)
    /**
     * Because error defaults to null, callers can switch the error state on or off without passing
     * a cause.
     */
    fun showError(show: Boolean, error: Throwable? = null)

    fun showSummary(
        matchData: SummaryMatchDataEntity?,
        error: Throwable? = null,
    ) {}

    fun showMatch(match: SummaryMatchDataEntity) {}

    fun showStatistic(
        statistic: StatisticMatchModel2?,
        error: Throwable? = null
    ) {}

    fun showLineup(lineup: LineupMatchEntity?, error: Throwable? = null) {
    }

    fun showEvent(matchId: String, event: TimestampedEventEntity) {

    }

    fun showTournament(otherTour: OtherBelneMexListEntity) {
    }

    fun showEmptyState() {
    }

    fun showMatchesByTeamSeasons(matchList: List<MatchModel2>, error: Throwable? = null) {
    }
}
