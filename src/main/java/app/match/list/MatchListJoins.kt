package app.match.list

import analytics.AnalyticsEvent
import app.peltavio.MatchModel2
import betting2.BettingBookmakerModel
import betting2.BettingModel
import betting2.BettingOddsModel
import etalon.sports.ru.extension.toSafeInt
import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.match.model.SideModel
import etalon.sports.ru.match.model.TeamModel
import live.TimeState
import matchstatus.MatchStatus
import model.statistic.StatisticTeamSeasonModel

// The match list's names for the members of the models it shows.

val MatchModel2.matchId: String get() = id
val MatchModel2.seasonModel: LightTournamentSeasonModel? get() = tournamentSeason
val MatchModel2.homeModel: SideModel? get() = home
val MatchModel2.awayModel: SideModel? get() = away
/** Start time in seconds. */
val MatchModel2.time: Long get() = scheduledAt
val MatchModel2.bookmakers: List<BettingModel> get() = bettingOddList

/** The row opens a new day, so it shows the month label. */
var MatchModel2.advert: Boolean
    get() = isHighlighted
    set(value) { isHighlighted = value }

/** The row draws its bottom divider. */
var MatchModel2.isNext: Boolean
    get() = isFinished
    set(value) { isFinished = value }

/** The row shows its bookmaker's odds. */
var MatchModel2.hasBetting: Boolean
    get() = isLive
    set(value) { isLive = value }

/** The running minute. */
var MatchModel2.scoreDetails: String
    get() = currentMinute
    set(value) { currentMinute = value }

val BettingModel.odds: BettingOddsModel? get() = bettingOdds
val BettingBookmakerModel.name: String get() = id
fun BettingBookmakerModel.name(): String = id

fun SideModel.team(): TeamModel? = team
fun SideModel.score(): Int = score
fun SideModel.penaltyScore(): Int = penaltyScore
val SideModel.penalty: Int get() = penaltyScore
fun TeamModel.name(): String = name
fun LightTournamentSeasonModel.title(): String = name

/** The season group's id: its name, as the season picker lists it. */
val StatisticTeamSeasonModel.id: String? get() = name

/** The event's parameters built from as many values as it takes. */
fun AnalyticsEvent.toEvent(vararg values: Any): Map<String, Any> = when (values.size) {
    0 -> buildNoArg()
    1 -> buildSingle(values[0])
    2 -> buildPair(values[0], values[1])
    3 -> buildTriple(values[0], values[1], values[2])
    else -> buildFourArgs(values[0], values[1], values[2], values[3])
}

// Live updates of the list, by the names the matches tab calls them.

fun MatchListAdapter.setTrackScroll(enabled: Boolean) = setHighlightEnabled(enabled)

fun MatchListAdapter.resetViewedItems() = markAllPending()

fun MatchListAdapter.findMatch(matchId: String): MatchModel2? = findMatchById(matchId)

fun MatchListAdapter.updateTime(matchId: String, state: TimeState) = setMinute(matchId, state.time.toSafeInt())

fun MatchListAdapter.updateScore(matchId: String, homeScore: Int, awayScore: Int) =
    setLiveScore(matchId, homeScore, awayScore)

fun MatchListAdapter.updateTimer(matchId: String, minute: Int, startTime: Long) = setMinute(matchId, minute)

/** A new period has begun, so the match is in play. */
fun MatchListAdapter.updatePeriod(matchId: String, period: Int, startTime: Long) =
    updateStatus(matchId, MatchStatus.LIVE)

fun MatchListAdapter.updateStatus(matchId: String, status: MatchStatus) {
    val match = findMatchById(matchId) ?: return
    match.status = status
    notifyItemChanged(items.orEmpty().indexOf(match))
}
