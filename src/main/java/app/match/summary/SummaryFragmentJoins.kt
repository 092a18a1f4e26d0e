package app.match.summary

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.chat.viewmodel.ChatViewModel
import app.match.MatchPresenter
import app.navigation.BaseFragment
import app.pager.PageCallback
import belnemex.OtherBelneMexEntity
import match.event.EventEntity
import match.event.EventPenaltyShootoutEntity
import match.event.EventScoreChangeEntity
import match.event.EventSubstitutionEntity
import match.event.PeriodEntity
import match.event.PeriodScoreEntity
import match.event.PlayerEventEntity
import sports.model.Season
import sports.model.SummaryMatchDataEntity
import sports.model.SummaryMatchEntity
import sports.model.SummarySideTeamEntity
import sports.model.SummaryStatisticSeasonEntity
import sports.model.SummaryStatisticTeamEntity
import sports.model.SummaryTeamEntity
import sports.model.SummaryVersusStatEntity
import sports.model.TotalStat

// MatchSummaryFragment's names for the members of the summary entities, the presenters and the
// analytics it uses, and for the row models the summary adapter shows.

typealias SummaryAction = MatchSummaryAction
/** The header row is the match's own teaser, which the ad is attached to. */
typealias MatchSummaryHeaderModel = MatchSummaryTeaserModel

/** A section title. */
fun MatchSummaryInfoModel(title: String) = MatchSummaryTeaserTitleModel(title)

/** The goals block; colour marks the first block. */
fun ScoreChangeModel(events: List<EventScoreChangeEntity>, color: Boolean) = MatchSummaryScoreEventModel(events, color)

/** The head-to-head totals. */
fun MatchSummaryStatisticModel(
    homeWins: Int,
    awayWins: Int,
    draws: Int,
    matches: Int,
    homeTeam: SummaryTeamEntity?,
    awayTeam: SummaryTeamEntity?,
) = HeadToHeadTotalStatModel(matches, homeWins, draws, awayWins, homeTeam, awayTeam)

val SummaryMatchDataEntity.match: SummaryMatchEntity get() = statisticMatch
val SummaryMatchDataEntity.standings: List<SummaryStatisticSeasonEntity> get() = statisticSeason
/** Extra rows about the match; the summary query brings none. */
val SummaryMatchDataEntity.items: List<Any> get() = emptyList()

val SummaryStatisticSeasonEntity.table get() = teamStanding
val sports.model.SummaryTeamStandingEntity.rows get() = total

val SummaryMatchEntity.dateTime: Long get() = scheduledAt
var SummaryMatchEntity.minute: String
    get() = currentMinute
    set(value) { currentMinute = value }
val SummaryMatchEntity.homeTeam: SummarySideTeamEntity? get() = home
val SummaryMatchEntity.awayTeam: SummarySideTeamEntity? get() = away
val SummaryMatchEntity.tournament: Season? get() = season
val SummaryMatchEntity.headToHead: TotalStat? get() = versus
val SummaryMatchEntity.stadium get() = venue
val SummaryMatchEntity.tourMatches: List<OtherBelneMexEntity>? get() = belneMexList
val SummaryMatchEntity.tourRound get() = tournamentRound
val Season.details get() = tournament

val SummaryVersusStatEntity.homeWins: Int get() = win
val SummaryVersusStatEntity.awayWins: Int get() = loss
val SummaryVersusStatEntity.draws: Int get() = draw

val SummarySideTeamEntity.statistic: SummaryStatisticTeamEntity? get() = stat
val SummaryStatisticTeamEntity.possession: Int get() = ballPossession

val OtherBelneMexEntity.time: Long get() = scheduledAt
val OtherBelneMexEntity.homeTeam: SummarySideTeamEntity? get() = home
val OtherBelneMexEntity.awayTeam: SummarySideTeamEntity? get() = away

val EventEntity.payload get() = value
var EventScoreChangeEntity.scorer
    get() = goalScorer
    set(value) { goalScorer = value }
val EventScoreChangeEntity.assistant get() = assist
val EventScoreChangeEntity.side: String? get() = team
val EventPenaltyShootoutEntity.side: String? get() = team
val EventPenaltyShootoutEntity.result get() = status
val PlayerEventEntity.side: String? get() = team
val EventSubstitutionEntity.side: String? get() = team
/** A break comes at the end of its period: 45 minutes each regular half, 15 each extra one. */
val PeriodScoreEntity.minute: Int
    get() = when (period) {
        1 -> 45
        2 -> 90
        3 -> 105
        4 -> 120
        else -> 0
    }
val PeriodEntity.status get() = periodType
/** The minute of a player's event. */
val PlayerEventEntity.minute: Int? get() = matchTime
/** The shoot-out block fills its kicks in place. */
val MatchSummaryLivePenaltyShootoutModel.penalties
    get() = penaltyShootoutList as MutableList<EventPenaltyShootoutEntity>
val event.entity.EventEntity.data get() = value

fun MatchPresenter.detachView() = dispose()
/** Live updates stop while the screen is paused; the presenter stays usable. */
fun MatchPresenter.stopUpdates() = setLoading(false)
fun MatchPresenter.resumeUpdates(matchId: String, scheduledAt: Long) = refreshIfLive(matchId, scheduledAt)
fun MatchPresenter.startLiveUpdates(matchId: String) = startMatchEvents(matchId)

fun ChatViewModel.openChat(chatId: String, title: String) = setChatTitle(chatId, title)
fun ChatViewModel.release() = clearCache()

/** The statistics tab comes last in the match screen. */
fun PageCallback.openStatistics() = onUpdate()

fun BaseFragment.notifyPageShown() = trackScreen()

fun AnalyticsEvent.build() = buildNoArg()
fun AnalyticsEvent.buildWithValue(value: Any) = buildSingle(value)
fun AnalyticsEvent.buildWithLink(type: Any, url: Any) = buildPair(type, url)
fun AnalyticsEvent.buildWithTarget(target: Any, id: Any, body: Any) = buildTriple(target, id, body)
fun AnalyticsScreen.buildParams(value: Any?) = toParams(value)
