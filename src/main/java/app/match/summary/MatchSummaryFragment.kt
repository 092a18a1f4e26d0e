/*
 * Shows one match's summary as a single RecyclerView list and keeps it current while the match is
 * live. MatchPresenter gets this fragment as its view, loads the match through submitBetAndRefresh
 * and calls back into showSummary, showLoading and showError. buildItems then flattens the
 * MatchSummaryEntity into an ordered list of row models for MatchSummaryAdapter. Live events reach
 * showEvent, which changes the cached matchSummaryModel in place, rebuilds the whole list and
 * posts score and time changes on MatchEventBus. A lifecycle-bound chat socket pushes chat
 * messages into the teaser row, and onPause/onResume stop and resume presenter updates using the
 * cached model.
 */
package app.match.summary

import app.nativead.CustomAdModel
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.mapping6.BettingMapper
import bus.MatchEventBus
import app.match.events.MatchPenaltyScoreEvent
import app.match.events.MatchScoreEvent
import app.match.events.MatchTimeEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cache.CacheModel
import event.entity.EventEntity
import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage
import chatsocket.ChatSocketPresenter
import chatsocket.ChatSocketView
import chatteaser.ChatView
import app.chat.viewmodel.ChatViewModel
import chatteaser.chatTeaserModule
import config.AppConfig
import errorhandling.ErrorCallback
import errors.handleError
import etalon.sports.ru.chat.presentation.screen.socet.ChatSocketObserver
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.FragmentMatchSummaryBinding
import etalon.sports.ru.match.entity.event.EventCommonValueEntity
import etalon.sports.ru.match.entity.event.EventPenaltyShootoutEntity
import etalon.sports.ru.match.entity.event.EventScoreChangeEntity
import etalon.sports.ru.match.entity.event.EventScoreEntity
import match.event.FoulEventEntity
import match.event.OwnGoalEventEntity
import match.event.PeriodEntity
import match.event.PeriodScoreEntity
import etalon.sports.ru.match.entity.event.PeriodStatusEntity
import match.event.SubstitutionEntity
import match.event.TimestampedEventEntity
import kotlin.math.abs
import links.LinkOpener
import matchentity.MatchSummaryEntity
import sports.model.SummaryChatMessageEntity
import sports.model.SummaryStatisticTeamEntity
import app.match.ContentView
import app.match.MatchPresenter
import app.match.PenaltyResult
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.pager.PageCallback
import app.sports.entity.MatchPeriod
import promo.PromoType
import promodi.promoModule
import shareddi.sharedModule
import app.match.statistic.MatchStatisticModel
import matchstatus.MatchStatus
import summarydi.summaryDataModule
import summarydi.summaryModule
import summaryhelpers.MatchTimeHelper
import summaryhelpers.updateChatMessage
import teams.MatchTeams
import belnemex.OtherBelneMexEntity
import zero.ZeroStateViewHolder
import etalon.sports.ru.chat.R as ChatR
import ui.R as UiR

/**
 * Serves as the view for three presenters at once: socket chat events arrive through
 * showEvent(EventEntity), match data and loading or error state arrive through the ContentView
 * overrides, and setChatTitle is the chat teaser callback.
 */
class MatchSummaryFragment : BaseFragment(),
    ChatSocketView,
    ContentView,
    ChatView {
    /**
     * The viewBinding delegate binds lazily to the fragment's view, so it may only be read while
     * that view exists.
     */
    private val binding by viewBinding(FragmentMatchSummaryBinding::bind)

    /**
     * Koin gets the fragment itself as the parameter, so the resolved presenter can call back into
     * this fragment's view overrides.
     */
    private val chatPresenter: ChatViewModel by inject { parametersOf(this) }

    private val presenter: MatchPresenter by inject { parametersOf(this) }

    /**
     * The cast throws if arguments or the "id" key are missing. Factory.create always stores a
     * non-null id, so fragments built through it meet this precondition.
     */
    private val matchId by lazy {
        arguments?.getString("id") as String
    }
    private val seasonId by lazy { arguments?.getString("season_id") }
    private val homeTeamId by lazy { arguments?.getString("home_team_id") }
    private val awayTeamId by lazy { arguments?.getString("away_team_id") }
    /**
     * Defaults to false when the fragment was not created with a "push" flag.
     */
    private val openedFromPush by lazy { arguments?.getBoolean("push") ?: false }
    /**
     * Factory.create may store a null body, and getString then returns null, so a null pushBody
     * passed to create is read back here as "".
     */
    private val pushBody by lazy { arguments?.getString("body") ?: "" }

    private val chatRepository: ChatSocketPresenter by inject { parametersOf(this) }

    /**
     * Added to the lifecycle in onViewCreated. It is connected after every shown summary and in
     * onMatchReloaded, and disconnected only in stopMatchUpdates.
     */
    private val chatSocketObserver by lazy { ChatSocketObserver(chatRepository) }

    /**
     * Opens betting links with the accent-coloured toolbar. It is bound in onResume and unbound in
     * onPause, and the first access must happen while the fragment is attached because of
     * requireContext.
     */
    private val chatTeaserView: LinkOpener by lazy {
        LinkOpener(requireContext()).apply {
            setToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    UiR.color.accent
                )
            )
        }
    }
    /**
     * Read from preferences and compared with seasonId in isStandingsVisible, so standings only
     * appear for the season stored under this key.
     */
    private val homeTournamentId: String by preferences().string("home_tournament_id", "")

    private val router: IntentFactory by inject()

    private val bettingMapper: BettingMapper by inject()

    /**
     * Holds the last model passed to showSummary, and showEvent mutates it in place. It stays null
     * until the first non-null model arrives, so showEvent and onResume do nothing before then.
     */
    private var matchSummaryModel: MatchSummaryEntity? = null
    /**
     * Created in onViewCreated. showError touches it, so the presenter must not report errors
     * before the view is created.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    /**
     * The adapter callbacks are positional, so their order must match the MatchSummaryAdapter
     * constructor. Most of them only track analytics and then navigate, and the first one is a
     * no-op.
     */
    private val adapter: MatchSummaryAdapter by lazy {
        MatchSummaryAdapter(
            {},
            {
                trackEvent(AnalyticsEvent.TO_CHAT_TEASER_DISCUSS.build())
                startActivity(router.getChatsIntent())
            },
            {
                trackEvent(AnalyticsEvent.TO_CHAT_TEASER_COMMENT.build())
                chatPresenter.openChat("matchday", getString(ChatR.string.chat_title))
            },
            { action ->
                when (action) {
                    // dialogListener is null when the host is not a PageCallback, and in that case
                    // the full-stats action does nothing.
                    SummaryAction.SEE_FULL_STATS -> dialogListener?.openStatistics()
                    SummaryAction.SEE_FULL_TABLE ->
                        startActivity(router.getStandingsIntent(getHomeTeam, matchId))
                    SummaryAction.SEE_ALL_MATCHES ->
                        startActivity(router.getTourMatchesIntent(matchId))
                    else -> Unit
                }
            },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildWithValue(text)) },
            { match -> startActivity(router.getMatchIntent(match?.id ?: "")) },
            { trackEvent(AnalyticsEvent.HEAD_TO_HEAD_SHOW.buildWithValue("start")) },
            { trackEvent(AnalyticsEvent.HEAD_TO_HEAD_SHOW.buildWithValue("full")) },
            { url, matchStatus ->
                when (matchStatus) {
                    MatchStatus.LIVE ->
                        trackEvent(AnalyticsEvent.BETTING_CLICK.buildWithLink("live", url))
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED ->
                        trackEvent(AnalyticsEvent.BETTING_CLICK.buildWithLink("regular", url))
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN ->
                        trackEvent(AnalyticsEvent.BETTING_CLICK.buildWithLink("mock", url))
                    else -> Unit
                }
                chatTeaserView.open(url)
            },
            { matchStatus, type ->
                if (type == PromoType.BETTING_ODDS) {
                    when (matchStatus) {
                        MatchStatus.LIVE ->
                            trackEvent(AnalyticsEvent.BETTING_SHOW.buildWithValue("live"))
                        MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED ->
                            trackEvent(AnalyticsEvent.BETTING_SHOW.buildWithValue("regular"))
                        MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN ->
                            trackEvent(AnalyticsEvent.BETTING_SHOW.buildWithValue("mock"))
                        else -> Unit
                    }
                } else if (type == PromoType.BET_AND_WATCH) {
                    trackEvent(AnalyticsEvent.BETTING_SHOW.buildWithValue("bet_and_watch"))
                }
            },
            { url ->
                trackEvent(AnalyticsEvent.BETTING_CLICK.buildWithLink("bet_and_watch", url))
                chatTeaserView.open(url)
            }
        )
    }
    /**
     * Set in onAttach only when the host context implements PageCallback.
     */
    private var dialogListener: PageCallback? = null

    override fun getLayoutId() = R.layout.fragment_match_summary

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PageCallback) dialogListener = context
    }

    /**
     * Detaches the presenter and releases the chat presenter before super runs, so neither keeps
     * calling back into a destroyed fragment.
     */
    override fun onDestroy() {
        presenter.detachView()
        chatPresenter.release()
        super.onDestroy()
    }

    /**
     * Stops presenter updates while the screen is hidden. onResume restarts them from the cached
     * model.
     */
    override fun onPause() {
        super.onPause()
        chatTeaserView.unbind()
        presenter.stopUpdates()
    }

    override fun onResume() {
        super.onResume()
        chatTeaserView.bind()
        // Resumes only after a summary has been shown, passing the match id and its scheduled time
        // so the presenter can decide how to poll.
        matchSummaryModel?.let { summaryModel ->
            presenter.resumeUpdates(
                summaryModel.id,
                summaryModel.match.dateTime
            )
        }
    }

    /**
     * Order matters here: zeroViewHolder must exist before refreshMatchData, because the error
     * path of the first load writes to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            if (openedFromPush) trackEvent(
                AnalyticsEvent.PUSH_OPEN.buildWithTarget(
                    "match",
                    matchId,
                    pushBody
                )
            )
            zeroViewHolder = ZeroStateViewHolder(
                view = zeroState.root,
                onTryAgainClick = { refreshMatchData() },
                onSendClick = { msg -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildWithValue(msg)) })

            // The pull-to-refresh spinner uses the accent colour. Pulling reloads through
            // onPullToRefresh, which skips loadBetAndWinnings.
            refresh.setColorSchemeColors(
                ContextCompat.getColor(
                    activity as Context,
                    UiR.color.accent
                )
            )
            refresh.setOnRefreshListener { onPullToRefresh() }

            recycler.apply {
                layoutManager = LinearLayoutManager(activity)
                // showEvent replaces the entire item list on every event, and with no item
                // animator these swaps do not animate.
                itemAnimator = null
                adapter = this@MatchSummaryFragment.adapter
            }

            // The progress bar is shown before the first request, and showLoading(false) hides it
            // again.
            progress.isVisible = true
            refreshMatchData()

            // Adding the observer lets ChatSocketObserver follow the fragment lifecycle. The
            // actual connect happens when a summary arrives.
            lifecycle.addObserver(chatSocketObserver)
        }
    }

    /**
     * Every call first hides the zero state through showError(false, ...). A null model leaves the
     * previous list in place. A non-null error together with a model puts a CacheModel row at the
     * top.
     */
    override fun showSummary(model: MatchSummaryEntity?, error: Throwable?) {
        showError(false, error)
        if (model != null) {
            matchSummaryModel = model
            val models = buildItems(model, error)
            adapter.items = models

            // This runs on every shown summary, including each rebuild triggered by showEvent.
            chatSocketObserver.connect()
        }
    }

    override fun showMatch(match: MatchSummaryEntity) {
        showSummary(match, null)
    }

    /**
     * The first live event flips a NEXT match to LIVE. A new event is inserted at index 0 ahead of
     * the existing ones unless replaceExistingEvent already merged it into a known score change.
     */
    override fun showEvent(matchId: String, event: TimestampedEventEntity) {
        matchSummaryModel?.let { summary ->
            if (summary.match.status == MatchStatus.NEXT)
                summary.match.status = MatchStatus.LIVE

            val currentEvents = summary.match.events ?: emptyList()
            val replaced = replaceExistingEvent(currentEvents, event)
            if (!replaced) {
                summary.match.events = arrayListOf<TimestampedEventEntity>().apply {
                    add(event)
                    addAll(currentEvents)
                }
            }

            // For a period-score event, the payload's minute becomes the displayed minute and is
            // posted on MatchEventBus as a MatchTimeEvent. sendScoreAnalytics is reached only from
            // this branch.
            if (event.payload is PeriodScoreEntity) {
                summary.match.minute = (event.payload as PeriodScoreEntity).minute.toString()
                sendScoreAnalytics(summary, matchId, event)
                MatchEventBus.post(
                    MatchTimeEvent(
                        matchId,
                        (event.payload as PeriodScoreEntity).minute
                    )
                )
            }

            // Rebuilds the full item list from the mutated model, rather than patching individual
            // rows.
            showSummary(matchSummaryModel)
        }
    }

    /**
     * Merges a repeated score-change event: when the ids match and both payloads are
     * EventScoreChangeEntity, only the scorer is copied into the stored event. For example, a goal
     * first sent without a scorer and later resent with one updates the existing row instead of
     * adding a second one. Other event types with a repeated id are not merged and get prepended
     * again.
     */
    private fun replaceExistingEvent(
        currentEvents: List<TimestampedEventEntity>,
        event: TimestampedEventEntity
    ): Boolean {
        currentEvents.forEach { current ->
            if (current.id == event.id && current.payload is EventScoreChangeEntity && event.payload is EventScoreChangeEntity) {
                (current.payload as EventScoreChangeEntity).scorer = (event.payload as EventScoreChangeEntity).scorer
                return true
            }
        }
        return false
    }

    /**
     * Adjusts the cached team scores in place and posts them on MatchEventBus. This only happens
     * when both teams are present. These same score fields later fill EventScoreEntity rows in
     * addLiveEvents.
     */
    private fun sendScoreAnalytics(
        summary: MatchSummaryEntity,
        matchId: String,
        event: TimestampedEventEntity
    ) {
        with(summary) {
            // A goal counts only if it has a scorer or an assistant. The side check ignores case,
            // and any side other than "home" counts for away. For example, at 1-0 a goal with side
            // "HOME" posts 2-1? No: it posts 2-0.
            if (event.payload is EventScoreChangeEntity && ((event.payload as EventScoreChangeEntity).scorer != null || ((event.payload as EventScoreChangeEntity).assistant != null))) {
                safeLet(match.homeTeam, match.awayTeam) { home, away ->
                    if ((event.payload as EventScoreChangeEntity).side.equals("home", true))
                        home.score = home.score + 1
                    else
                        away.score = away.score + 1
                    MatchEventBus.post(MatchScoreEvent(matchId, home.score, away.score))
                }
            }
            // A shootout kick raises the kicking side's penalty score only if it was scored. The
            // current penalty score is posted for every kick, including misses.
            if (event.payload is EventPenaltyShootoutEntity) {
                safeLet(match.homeTeam, match.awayTeam) { home, away ->
                    if ((event.payload as EventPenaltyShootoutEntity).side.equals("home", true)) {
                        if ((event.payload as EventPenaltyShootoutEntity).isPenaltyScored())
                            home.penaltyScore = home.penaltyScore + 1
                    } else if ((event.payload as EventPenaltyShootoutEntity).isPenaltyScored()) {
                        away.penaltyScore = away.penaltyScore + 1
                    }
                    MatchEventBus.post(MatchPenaltyScoreEvent(matchId, home.penaltyScore, away.penaltyScore))
                }
            }
        }
    }

    /**
     * Socket events may arrive off the main thread, so the adapter is updated inside
     * runOnUiThread. The event is dropped if the fragment has no activity. Only chat messages are
     * handled, and each one replaces chatMessages with a list holding just that latest message.
     */
    override fun showEvent(chat: EventEntity) {
        activity?.runOnUiThread {
            when (val payload = chat.data) {
                is ChatMessage -> {
                    matchSummaryModel?.chatMessages =
                        listOf(
                            SummaryChatMessageEntity(
                                payload.chatId,
                                payload.text,
                                payload.user
                            )
                        )
                    adapter.updateChatMessage(payload)
                }
            }
        }
    }

    /**
     * Every analytics event carries the screen parameters built from matchId.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * The order of these calls is the order of the rows on screen. Each add method appends only
     * when its data is present, so any section can be missing.
     */
    private fun buildItems(model: MatchSummaryEntity, error: Throwable?): List<Any> {
        val models = mutableListOf<Any>()
        error?.let { models.add(CacheModel(error)) }
        addMatchHeader(models, model)
        addGoalsAndCards(models, model)
        addInfoItems(models, model)
        addSpacer(models, model)
        addMatchTeaser(models, model)
        addMatchInfoSection(models, model)
        addStandingsSection(models, model)
        addTourMatchesSection(models, model)
        addLineupSection(models, model)
        addStatisticsSection(models, model)
        addLiveEvents(models, model)
        return models
    }

    /**
     * The header row is added only when the match has a tournament.
     */
    private fun addMatchHeader(
        models: MutableList<Any>,
        model: MatchSummaryEntity
    ) {
        model.match.status.also { status ->
            model.match.tournament?.let {
                models.add(
                    MatchSummaryTeaserModel(
                        id = model.id,
                        status = status,
                        currentMinute = model.match.currentMinute,
                        season = it,
                        scheduledAtStamp = model.match.dateTime,
                        home = model.match.homeTeam,
                        away = model.match.awayTeam,
                    )
                )
            }
        }
    }

    /**
     * Own-goal and foul events count as card events. When there are any, the goals row is
     * uncoloured and the red-card block gets padding. When there are none, the goals row itself is
     * coloured.
     */
    private fun addGoalsAndCards(models: MutableList<Any>, model: MatchSummaryEntity) {
        model.match.events?.let { events ->
            val cardEvents = events.getCardEvents()
            if (cardEvents.isNotEmpty()) {
                addGoalsSection(models, events)
                addRedCards(models, cardEvents, true)
            } else {
                addGoalsSection(models, events, true)
            }
        }
    }

    /**
     * The betting row needs both the feature flag and a non-null mapping. Its state is set to the
     * match status so that the adapter's click and show callbacks receive the right status.
     */
    private fun addMatchTeaser(models: MutableList<Any>, model: MatchSummaryEntity) {
        // Only the first bookmaker's odds are shown.
        val betting = model.match.bettingOdds?.firstOrNull()?.let { bettingMapper.map(it) }
        if (AppConfig.isBettingEnabled() && betting != null) {
            betting.state = model.match.status
            models.add(betting)
        }
    }

    private fun addMatchInfoSection(models: MutableList<Any>, model: MatchSummaryEntity) {
        models.add(
            MatchSummaryInfoModel(
                getString(R.string.match_info)
            )
        )
        addMatchInfoItem(models, model)
    }

    /**
     * Standings show only for upcoming matches whose season matches the stored home tournament.
     */
    private fun isStandingsVisible(model: MatchSummaryEntity) =
        seasonId == homeTournamentId && model.isNextOrNotStarted()

    private fun addStandingsSection(models: MutableList<Any>, model: MatchSummaryEntity) {
        if (isStandingsVisible(model)) {
            models.add(
                MatchSummaryInfoModel(
                    getString(R.string.summary_standing)
                )
            )
            models.add(MatchSummaryStandingsModel())
            // Only the first and last rows of the first table are shown. A missing or empty table
            // still leaves the title, standings and action rows in place.
            model.standings.firstOrNull()?.table?.rows?.takeIf { it.isNotEmpty() }?.let { rows ->
                models.add(rows.first())
                models.add(rows.last())
            }
            models.add(
                MatchSummaryActionModel(
                    getString(R.string.summary_standing_see_full_table),
                    SummaryAction.SEE_FULL_TABLE
                )
            )
        }
    }

    /**
     * Head-to-head data is shown only for NEXT or NOT_STARTED matches. Missing totals or scores
     * become 0, and the last HeadToHeadListModel is flagged isLast so the adapter can style the
     * end of the list.
     */
    private fun addLineupSection(
        models: MutableList<Any>,
        model: MatchSummaryEntity
    ) {
        if (model.isUpcoming()) {
            models.add(
                MatchSummaryStatisticModel(
                    model.match.headToHead?.total?.homeWins ?: 0,
                    model.match.headToHead?.total?.awayWins ?: 0,
                    model.match.headToHead?.total?.draws ?: 0,
                    model.match.headToHead?.total?.matches ?: 0,
                    model.match.homeTeam?.team,
                    model.match.awayTeam?.team
                )
            )
            model.match.lastMatches?.matches?.forEach {
                models.add(
                    HeadToHeadListModel(
                        it.homeTeam?.score ?: 0,
                        it.homeTeam?.penaltyScore ?: 0,
                        it.awayTeam?.score ?: 0,
                        it.awayTeam?.penaltyScore ?: 0,
                        it.tournament?.details?.name ?: "",
                        it.homeTeam?.team,
                        it.awayTeam?.team
                    )
                )
            }
            (models.lastOrNull { it is HeadToHeadListModel } as HeadToHeadListModel?)?.isLast = true
        }
    }

    /**
     * The whole statistics section is skipped unless both teams have statistics.
     */
    private fun addStatisticsSection(models: MutableList<Any>, model: MatchSummaryEntity) {
        safeLet(model.match.homeTeam?.statistic, model.match.awayTeam?.statistic) { homeStatTeam, awayStatTeam ->
            models.add(
                MatchSummaryInfoModel(
                    getString(R.string.match_statistic)
                )
            )
            addStatisticsRows(models, model, homeStatTeam, awayStatTeam)
            models.add(
                MatchSummaryActionModel(
                    getString(R.string.match_statistic_see_full_stats),
                    SummaryAction.SEE_FULL_STATS
                )
            )
        }
    }

    /**
     * Colouring is on only when the home team has the fixed team id. Total shots add off-target
     * and on-target shots, so 4 off and 3 on gives 7.
     */
    private fun addStatisticsRows(
        models: MutableList<Any>,
        model: MatchSummaryEntity,
        homeStatTeam: SummaryStatisticTeamEntity,
        awayStatTeam: SummaryStatisticTeamEntity,
    ) {
        val colored =
            model.match.homeTeam?.team?.id == "barcelona"
        models.add(
            MatchStatisticModel(
                name = getString(R.string.match_statistic_possession),
                home = homeStatTeam.possession,
                away = awayStatTeam.possession,
                showColoring = colored,
                isFirst = true
            )
        )
        models.add(
            MatchStatisticModel(
                name = getString(R.string.match_statistic_total_shots),
                home = homeStatTeam.shotsOffTarget + homeStatTeam.shotsOnTarget,
                away = awayStatTeam.shotsOffTarget + awayStatTeam.shotsOnTarget,
                showColoring = colored
            )
        )
        models.add(
            MatchStatisticModel(
                name = getString(R.string.match_statistic_shots_on_target),
                home = homeStatTeam.shotsOnTarget,
                away = awayStatTeam.shotsOnTarget,
                showColoring = colored,
                isWide = true
            )
        )
    }

    /**
     * Builds the live feed. Shootout kicks are pulled out, sorted by timestamp and grouped into
     * one penalty model. Unassigned goals and awaiting-penalties markers are dropped. Remaining
     * payloads are enriched in place with scores, logos and a favourite flag, and events with a
     * null payload are skipped.
     */
    private fun addLiveEvents(
        models: MutableList<Any>,
        model: MatchSummaryEntity,
    ) {
        model.match.events?.also {
            if (it.isNotEmpty()) {
                models.add(
                    MatchSummaryInfoModel(
                        getString(R.string.match_live)
                    )
                )

                val summaryLivePenaltyShootoutModel = MatchSummaryLivePenaltyShootoutModel()
                val penalties = it.filter { element -> element.isPenaltyShootoutEvent() }
                    .sortedBy { element -> element.timestamp }
                    .map { penaltyElement -> penaltyElement.payload as EventPenaltyShootoutEntity }
                penalties.forEach { penalty -> summaryLivePenaltyShootoutModel.penalties.add(penalty) }

                val newList = it.filter { event -> !(event.isPenaltyShootoutEvent() || event.isScoreChangeUnassigned() || event.isAwaitingPenalties()) }
                val updateNewList = mutableListOf<Any>()
                newList.forEach { timestampedEvent ->
                    when (val data = timestampedEvent.payload) {
                        is EventScoreEntity -> {
                            // Score rows show the shootout score once either team has a positive
                            // penalty score. For example, home 1 (pen 4) against away 1 (pen 3)
                            // displays 4-3. Otherwise they show the regular score.
                            safeLet(model.match.homeTeam, model.match.awayTeam) { home, away ->
                                if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                                    data.homeScore = home.score
                                    data.awayScore = away.score
                                } else {
                                    data.homeScore = home.penaltyScore
                                    data.awayScore = away.penaltyScore
                                }
                            }
                        }
                        is EventScoreChangeEntity -> {
                            // The favourite side is home when the home team has the fixed team id,
                            // and away otherwise. This comparison is case-sensitive, while the
                            // logo choice below ignores case.
                            if (model.match.homeTeam?.team?.id == "barcelona")
                                data.isFavorite = data.side == "home"
                            else
                                data.isFavorite = data.side == "away"
                            data.teamLogo =
                                if ("home".equals(data.side, true))
                                    model.match.homeTeam?.team?.logo
                                else
                                    model.match.awayTeam?.team?.logo
                        }
                        is EventCommonValueEntity -> {
                            data.teamLogo =
                                if ("home".equals(data.side, true))
                                    model.match.homeTeam?.team?.logo
                                else
                                    model.match.awayTeam?.team?.logo
                        }
                        is SubstitutionEntity -> {
                            data.teamLogo =
                                if ("home".equals(data.side, true))
                                    model.match.homeTeam?.team?.logo
                                else
                                    model.match.awayTeam?.team?.logo
                        }
                    }
                    timestampedEvent.payload?.also { updateItem -> updateNewList.add(updateItem) }
                }

                // The penalty model goes in just before the last PENALTIES period row. When no
                // such row exists, the grouped kicks are not shown at all.
                val penaltyIndex = updateNewList.indexOfLast { updateItem -> updateItem is PeriodEntity && updateItem.periodType == MatchPeriod.PENALTIES }
                if (penaltyIndex != -1) updateNewList.add(penaltyIndex, summaryLivePenaltyShootoutModel)

                models.addAll(updateNewList)
            }
        }
    }

    /**
     * Goals without a scorer are left out and the rest are sorted by minute. No row is added when
     * nothing remains.
     */
    private fun addGoalsSection(
        models: MutableList<Any>,
        timestampedEvents: List<TimestampedEventEntity>,
        color: Boolean = false
    ) {
        if (timestampedEvents.isNotEmpty()) {
            timestampedEvents.filter { !it.isScoreChangeUnassigned() }.getScoreChangeEvents().let {
                if (it.isNotEmpty()) {
                    models.add(
                        ScoreChangeModel(
                            it,
                            color = color
                        )
                    )
                }
            }

        }
    }

    /**
     * Adds a title row followed by one row holding all card events, and the padding follows the
     * colour flag chosen in addGoalsAndCards.
     */
    private fun addRedCards(
        models: MutableList<Any>,
        cardEvents: List<EventCommonValueEntity>,
        color: Boolean
    ) {
        models.add(
            MatchSummaryTeaserTitleModel(
                getString(R.string.match_teaser_red_card)
            )
        )
        models.add(
            MatchSummaryRedCardEventModel(
                cardEvents,
                withPadding = color
            )
        )
    }

    /**
     * Missing tournament or stadium names become empty strings. The referee is the first one with
     * type "main", or null if there is none.
     */
    private fun addMatchInfoItem(models: MutableList<Any>, model: MatchSummaryEntity) {
        models.add(
            MatchSummaryInfoModel(
                model.match.tournament?.details?.name ?: "",
                model.match.stadium?.name ?: "",
                model.match.referees?.find { it.type == "main" }?.name
            )
        )
    }

    private fun addSpacer(models: MutableList<Any>, model: MatchSummaryEntity) {
        models.add(MatchSummarySeparatorModel)
    }

    /**
     * Only the first of the model's extra items is shown.
     */
    private fun addInfoItems(models: MutableList<Any>, model: MatchSummaryEntity) {
        if (model.items.isNotEmpty()) {
            models.add(model.items.first())
        }
    }

    /**
     * Needs both the tour matches and the round info, because the title includes the round number.
     * The list then shows at most four other matches from the round.
     */
    private fun addTourMatchesSection(models: MutableList<Any>, model: MatchSummaryEntity) {
        safeLet(model.match.tourMatches, model.match.tourRound) { tourMatches, tourInfo ->
            if (tourMatches.isNotEmpty()) {
                models.add(
                    MatchSummaryInfoModel(
                        getString(R.string.match_other_tour_title, tourInfo.number)
                    )
                )
                models.addAll(sortNearestTourMatches(tourMatches, model.match.dateTime))
                models.add(
                    MatchSummaryActionModel(
                        getString(R.string.match_other_tour_see_all),
                        SummaryAction.SEE_ALL_MATCHES
                    )
                )
            }
        }
    }

    /**
     * Every loading update also stops the pull-to-refresh spinner, so a finished reload always
     * clears it.
     */
    override fun showLoading(isLoading: Boolean) {
        with(binding) {
            progress.isVisible = isLoading
            refresh.isRefreshing = false
        }
    }

    /**
     * When isEmpty is true, the error is passed to two handlers. The first turns unknown errors
     * into the error zero state, and the second turns connection errors into the no-connection
     * state. Server errors change nothing. When isEmpty is false, the zero state is hidden.
     */
    override fun showError(isEmpty: Boolean, error: Throwable?) {
        if (isEmpty) {
            error?.let { throwable ->
                throwable.handleError(object : ErrorCallback {
                    override fun onUnknownError() {
                        throwable.message
                        zeroViewHolder.showError(error)
                    }

                    override fun onServerError() {}

                    override fun onConnectionError() {}
                })
            }
            error?.let { throwable ->
                throwable.handleError(object : ErrorCallback {
                    override fun onConnectionError() {
                        zeroViewHolder.showNoConnection()
                    }

                    override fun onUnknownError() {
                        throwable.message
                    }

                    override fun onServerError() {}
                })
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * Attaches the ad to the first MatchSummaryHeaderModel in the current items and refreshes only
     * that position. Nothing happens if there are no items or no such row.
     */
    override fun showAd(ad: CustomAdModel) {
        with(adapter) {
            (items as List<*>?)?.find { it is MatchSummaryHeaderModel }?.also {
                if (it is MatchSummaryHeaderModel) {
                    it.ad = ad
                    notifyItemChanged((items as List<*>? ?: emptyList<Any>()).indexOf(it))
                }
            }
        }
    }

    /**
     * Reconnects chat on each reload. Live polling starts only when MatchTimeHelper judges the
     * match's scheduled time to need refreshing.
     */
    override fun onMatchReloaded() {
        notifyPageShown()
        chatSocketObserver.connect()

        matchSummaryModel?.also {
            if (MatchTimeHelper.isRefreshNeeded(it.match.dateTime)) {
                presenter.startLiveUpdates(it.id)
            }
        }
    }

    /**
     * Stops both the presenter polling and the chat socket. onResume restarts only the presenter.
     */
    override fun stopMatchUpdates() {
        presenter.stopUpdates()
        chatSocketObserver.disconnect()
    }

    private fun onPullToRefresh() {
        trackEvent(AnalyticsEvent.PTR.build())
        loadMatch()
    }

    /**
     * Reloads only the match, unlike refreshMatchData, which also requests bets and winnings.
     */
    private fun loadMatch() {
        presenter.submitBetAndRefresh(matchId, buildMatchTeams())
    }

    /**
     * Used for the first load and for the zero state's retry button.
     */
    private fun refreshMatchData() {
        matchId.also {
            presenter.submitBetAndRefresh(it, buildMatchTeams())
            presenter.loadBetAndWinnings()
        }
    }

    /**
     * Keeps the four matches closest in time to this one. For example, with a match time of 1000
     * and other matches at 900, 1300 and 1050, the distances are 100, 300 and 50, so the order
     * becomes 1050, 900, 1300.
     */
    private fun sortNearestTourMatches(
        tourMatches: List<OtherBelneMexEntity>,
        matchTime: Long
    ): List<OtherBelneMexEntity> {
        // The tracked team's own matches are left out before sorting, as in the round's full list.
        val filtered = tourMatches.filter { isNotBarcelonaMatch(it) }
        return filtered.sortedBy { abs(matchTime - it.time) }.take(4)
    }

    override fun getScreenParams(): Map<String, Any> =
        AnalyticsScreen.MATCH_SUMMARY.buildParams(matchId)

    /**
     * Returns null when the season or either team id is missing. Otherwise it lists the home id
     * first, then the away id.
     */
    private fun buildMatchTeams() =
        seasonId?.let { s ->
            safeLet(homeTeamId, awayTeamId) { homeId, awayId ->
                MatchTeams(s, listOf(homeId, awayId))
            }
        }

    /**
     * A match is excluded when either side has the fixed team id. Missing teams count as not
     * matching.
     */
    private fun isNotBarcelonaMatch(belneMex: OtherBelneMexEntity) =
        belneMex.homeTeam?.team?.id != "barcelona" && belneMex.awayTeam?.team?.id != "barcelona"

    private fun EventPenaltyShootoutEntity.isPenaltyScored() =
        result == PenaltyResult.SCORED

    private fun TimestampedEventEntity.isPenaltyShootoutEvent() =
        payload is EventPenaltyShootoutEntity

    /**
     * A goal counts as unassigned when its scorer is still null. Such goals are hidden until a
     * later event fills in the scorer.
     */
    private fun TimestampedEventEntity.isScoreChangeUnassigned() =
        payload is EventScoreChangeEntity && (payload as EventScoreChangeEntity).scorer == null

    private fun TimestampedEventEntity.isAwaitingPenalties() =
        payload is PeriodStatusEntity && (payload as PeriodStatusEntity).status == MatchPeriod.AWAITING_PENALTIES

    private fun MatchSummaryEntity.isNextOrNotStarted() =
        match.status == MatchStatus.NEXT ||
                match.status == MatchStatus.NOT_STARTED

    private fun MatchSummaryEntity.isUpcoming() =
        isNextOrNotStarted()

    /**
     * Sorted by minute so that goals appear in match order.
     */
    private fun List<TimestampedEventEntity>.getScoreChangeEvents() =
        filter { it.payload is EventScoreChangeEntity }
            .map { it.payload as EventScoreChangeEntity }
            .sortedBy { it.minute }

    private fun List<TimestampedEventEntity>.getCardEvents() =
        filter { it.payload is OwnGoalEventEntity || it.payload is FoulEventEntity }
            .map { it.payload as EventCommonValueEntity }
            .sortedBy { it.minute }

    /**
     * Returns the away id when the home id is the fixed team id, and the home id otherwise.
     */
    private val getHomeTeam: String? get() = if (homeTeamId == "barcelona") awayTeamId else homeTeamId

    /**
     * The title is ignored: only the chat id decides which chat screen opens.
     */
    override fun setChatTitle(chatId: String, title: String) = startActivity(router.getChatScreenIntent(chatId))

    override fun getModules(): List<Module> =
        listOf(
            summaryModule,
            summaryDataModule,
            sharedModule,
            promoModule,
            chatTeaserModule
        )

    companion object Factory {
        // Stores every argument under the keys that the lazy properties read. A null seasonId,
        // team id or pushBody is kept as null in the bundle.
        fun create(
            matchId: String,
            openedFromPush: Boolean,
            seasonId: String?,
            homeTeamId: String?,
            awayTeamId: String?,
            pushBody: String?
        ): MatchSummaryFragment = MatchSummaryFragment().apply {
            arguments = Bundle().apply {
                putString("id", matchId)
                putString("season_id", seasonId)
                putString("home_team_id", homeTeamId)
                putString("away_team_id", awayTeamId)
                putBoolean("push", openedFromPush)
                putString("body", pushBody)
            }
        }
    }
}
