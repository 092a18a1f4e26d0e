/*
 * Shows a season's match schedule as a list with tournament filter chips, and keeps it current
 * from live and push updates. contentPresenter loads the seasons into the spinner, and selecting a
 * season makes scheduleViewModel load its matches. onMatchesLoaded then stores them sorted in
 * allMatches, creates the chips once, and setMatches turns a chip's subset into adapter rows
 * through buildItems. buildItems also sets nextMatchIndex, which the scroll, the floating button
 * and the push request row all read. Live states from the presenter go to onMatchEvent, and bus
 * events go to onMatchEventBus; both update the adapter in place.
 */
package app.match.list

import ads4.Ads
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.navigation.BaseFragment
import base.Navigator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import customtabs.CustomTabsHelper
import dates.DateComparator
import app.match.list.ErrorCallback
import app.cache.CacheModel as ErrorItem
import errorutils.handleError
import etalon.sports.ru.extension.ifBothNotNull
import etalon.sports.ru.extension.isChangedFrom
import etalon.sports.ru.extension.isPositionAbove
import etalon.sports.ru.extension.orEmptyString
import etalon.sports.ru.extension.smoothScrollToPosition
import etalon.sports.ru.extension.toSafeInt
import etalon.sports.ru.match.MatchSchedulePresenter
import etalon.sports.ru.match.MatchScheduleView
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.FragmentMatchListBinding
import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.other.SmoothLinearLayoutManager
import model.statistic.StatisticTeamSeasonModel
import features.FeatureToggles
import live.LiveEvent
import live.MinuteState
import live.ScoreState
import live.TimeState
import mainscreen.MainActivityCallbacks
import app.match.events.MatchScoreEvent
import app.match.events.MatchTimeEvent
import matchstatus.MatchStatus
import matchtime.MatchTime
import navigationdi.navigatorModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import pushevents.MatchPeriodEvent
import pushevents.MatchStatusEvent
import pushevents.MatchTimerEvent
import pushrequest.PushRequestPresenter
import pushrequest.PushRequestView
import pushrequestdi.pushRequestModule
import pushsettings.PushRequestType
import pushsettings.openNotificationSettings
import pushteaser.PushRequestItem
import schedule.MatchModel
import scheduledi.scheduleModule
import seasondi.seasonInteractorModule
import seasondi.seasonPresenterModule
import seasondi.seasonRepositoryModule
import seasons.SeasonsPresenter
import seasons.SeasonsView
import seasonspinner.SeasonSpinnerAdapter
import app.ui.ItemSelectedListener
import app.ui.EventBus as RxBus
import io.reactivex.disposables.Disposable
import zerostate.ZeroStateViewHolder as ZeroViewHolder
import java.util.Date
import kotlin.math.abs
import kotlin.properties.Delegates
import core.R as CoreR

class MatchListFragment : BaseFragment(), SeasonsView,
    PushRequestView,
    MatchScheduleView {

    private val viewBinding by viewBinding(FragmentMatchListBinding::bind)

    /**
     * All three presenters are injected by Koin with this fragment as their view, and all three
     * are detached in onDestroy.
     */
    private val presenter: PushRequestPresenter by inject { parametersOf(this) }
    private val contentPresenter: SeasonsPresenter by inject { parametersOf(this) }
    private val scheduleViewModel: MatchSchedulePresenter by inject { parametersOf(this) }

    private val navigator: Navigator by inject()

    /**
     * Set in onAttach only when the host implements MainActivityCallbacks; while it is null,
     * discussion clicks do nothing.
     */
    private var activityCallbacks: MainActivityCallbacks? = null

    /**
     * When non-null, onTabResumed subscribes the schedule presenter to this match again.
     */
    private var pendingMatchId: String? = null

    /**
     * Written by the app bar offset listener and true only while the app bar is fully collapsed;
     * scrollToNextMatch then skips subtracting the app bar's scroll range.
     */
    private var scrolledToEnd = false

    /**
     * Index of the first active match, as chosen by buildItems and used as its list position, or
     * -1 when there is none. resetNextMatch clears it, and adding or removing the push request row
     * shifts it by one.
     */
    private var nextMatchIndex = -1

    /**
     * Holds the checked chip's view id as given by the group listener, so a cleared selection can
     * be checked again.
     */
    private var selectedChipIndex = -1

    /**
     * Runs scrollRunnable after scrolling stops; its pending callbacks are removed in
     * onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var zeroViewHolder: ZeroViewHolder

    /**
     * The full time-sorted match list of the current season; the "all" chip and each tournament
     * chip build their rows from it.
     */
    private val allMatches = ArrayList<MatchModel>()

    private val layoutManager by lazy {
        SmoothLinearLayoutManager(activity)
    }

    private val seasonAdapter by lazy {
        SeasonSpinnerAdapter(R.layout.item_season_spinner)
    }

    /**
     * measure(0, 0) passes unspecified specs, so measuredHeight is the row's natural height, which
     * nextViewOffset uses to centre the next match.
     */
    private val nextView by lazy {
        LayoutInflater.from(activity).inflate(R.layout.view_next_match, null, false)
            .apply { measure(0, 0) }
    }

    /**
     * Opens betting URLs with the accent toolbar colour; it is bound in onResume and unbound in
     * onPause.
     */
    private val loadingIndicator by lazy {
        CustomTabsHelper(requireContext()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), CoreR.color.accent))
        }
    }

    private val scrollRunnable = Runnable { scrollToEdge() }

    /**
     * Disposed and cleared in onDestroyView so bus events stop reaching views that no longer
     * exist.
     */
    private var eventsSubscription: Disposable? = null

    /**
     * When non-null, buildItems puts an ErrorItem ahead of all match rows.
     */
    private var lastError: Throwable? = null

    // When set, the push notification request item is inserted before the next match.
    private var hasPendingUpdate = false

    /**
     * The adapter's callbacks mostly send analytics. Both push request callbacks clear
     * hasPendingUpdate and remove the request row through refreshAdapterItems, so the row does not
     * come back on the next rebuild.
     */
    private val matchAdapter by lazy {
        MatchListAdapter(
            onMatchListener = {
                if (isNextOrLive(it)) {
                    // Only a match in NEXT or LIVE status sends the match centre event, but every
                    // match click opens the match.
                    trackEvent(AnalyticsEvent.TO_MATCH_MATCH_CENTER.toEvent())
                }
                openMatch(it)
            },
            onDiscussListener = {
                trackEvent(AnalyticsEvent.TO_CHAT_TEASER_DISCUSS.toEvent())
                activityCallbacks?.openDiscussion()
            },
            onNotifyListener = { text ->
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.toEvent(text))
            },
            onOpenSystemNotificationListener = {
                hasPendingUpdate = false
                presenter.setPushAllowed(true)
                trackEvent(AnalyticsEvent.PUSH_SYSTEM.toEvent("schedule", "allow"))
                openNotificationSettings(requireContext())
                refreshAdapterItems()
            },
            onShowSystemNotificationListener = {
                trackEvent(AnalyticsEvent.PUSH_SYSTEM.toEvent("schedule", "show"))
            },
            onCloseSystemNotificationListener = {
                hasPendingUpdate = false
                trackEvent(AnalyticsEvent.PUSH_SYSTEM.toEvent("schedule", "cancel"))
                refreshAdapterItems()
            },
            onClickBettingListener = { url, matchStatus ->
                when (matchStatus) {
                    // Statuses fall into three analytics labels: "live"; "regular" for NEXT,
                    // NOT_STARTED and POSTPONED; and "mock" for RESULT, CANCELLED and UNKNOWN. Any
                    // other status sends nothing, yet the URL is still opened.
                    MatchStatus.LIVE -> trackEvent(AnalyticsEvent.BETTING_CLICK.toEvent("live", url))
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED -> trackEvent(AnalyticsEvent.BETTING_CLICK.toEvent("regular", url))
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN -> trackEvent(AnalyticsEvent.BETTING_CLICK.toEvent("mock", url))
                    else -> null
                }
                loadingIndicator.openUrl(url)
            },
            onShowBettingListener = { matchStatus ->
                when (matchStatus) {
                    MatchStatus.LIVE -> trackEvent(AnalyticsEvent.BETTING_SHOW.toEvent("live"))
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED -> trackEvent(AnalyticsEvent.BETTING_SHOW.toEvent("regular"))
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN -> trackEvent(AnalyticsEvent.BETTING_SHOW.toEvent("mock"))
                    else -> null
                }
            },
            onScrollViewListener = { ids, matchTime ->
                if (matchTime == MatchTime.PAST) {
                    trackEvent(AnalyticsEvent.SCROLL_VIEW_PREV.toEvent(ids))
                } else {
                    trackEvent(AnalyticsEvent.SCROLL_VIEW_NEXT.toEvent(ids))
                }
            },
        )
    }

    /**
     * Requires a spinner selection, because the selected item is cast to the type seasonAdapter
     * holds.
     */
    private val selectedSeason: StatisticTeamSeasonModel
        get() = viewBinding.spinnerSeason.selectedItem as StatisticTeamSeasonModel

    /**
     * The ids of every season in the selected spinner item, passed to loadMatches so one request
     * covers all of them.
     */
    private val seasonNames: List<String>
        get() = selectedSeason.seasons.map { it.id }

    /**
     * A screen view is sent only when isChangedFrom reports a new value. For example, checking the
     * "all" chip twice for season "x" sets "all_x" both times but tracks it once.
     */
    private var screenName: String by Delegates.observable("") { _, oldValue, newValue ->
        if (newValue.isChangedFrom(oldValue)) {
            analytics().screen(AnalyticsScreen.SCHEDULE.toParams(newValue), activity)
        }
    }

    override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.SCHEDULE.toParams(screenName)

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * An empty screenName means no chip has been checked yet, so there is no screen to report.
     */
    override fun onTabResumed() {
        if (screenName.isNotEmpty()) {
            trackScreen()
        }
        pendingMatchId?.let {
            scheduleViewModel.subscribeToMatch(it)
        }
    }

    override fun getLayoutId() = R.layout.fragment_match_list

    /**
     * Pairs with onResume, which starts live updates again with the current rows.
     */
    override fun onTabPaused() {
        scheduleViewModel.stopLiveUpdates()
    }

    override fun getModules(): List<Module> = listOf(
        seasonPresenterModule,
        seasonInteractorModule,
        seasonRepositoryModule,
        scheduleModule,
        pushRequestModule,
        navigatorModule,
    )

    /**
     * Converts milliseconds to whole seconds so the result compares with MatchModel.time; for
     * example, 1700000000123 ms gives 1700000000.
     */
    private fun currentTimeSeconds(): Long = Date().time / 1000

    /**
     * Returns null for the last index, so the last match never has a following match to mark.
     */
    private fun getNextMatch(list: List<MatchModel>, index: Int): MatchModel? {
        val nextIndex = index + 1
        return if (nextIndex >= list.size) null else list[nextIndex]
    }

    /**
     * Rows come out in this order: optional error row, matches, optional push request row, then
     * whatever Ads.insertAd adds. It also changes the models: advert flags, the NEXT status and
     * nextMatchIndex. Call resetNextMatch first, otherwise the old index blocks choosing a new
     * one.
     */
    private fun buildItems(matchModels: List<MatchModel>): ArrayList<Any> {
        val items = ArrayList<Any>()

        lastError?.let {
            items.add(ErrorItem(it))
        }

        matchModels
            .forEachIndexed { index, model ->
                getNextMatch(matchModels, index)?.let {
                    // A match gets advert = true when it falls on a different day from the one
                    // before it. For matches on Mon 20:00, Mon 22:00 and Tue 18:00, only the
                    // Tuesday match is flagged; the first match is never touched.
                    it.advert = !DateComparator.isSameDay(model.time, it.time)
                }

                // Only the first active match is taken, because once the index is set this check
                // fails for every later model. A live match keeps LIVE, and any other active match
                // becomes NEXT.
                if (isNextIndexUnset()) {
                    if (isActiveMatch(model)) {
                        nextMatchIndex = index
                        if (!isLive(model)) model.status = MatchStatus.NEXT
                    }
                }
                // The betting branch needs the feature toggle, at least one bookmaker and odds on
                // the first bookmaker; addLiveMatch also sets hasBetting.
                if (FeatureToggles.isBettingEnabled() && model.bookmakers.isNotEmpty() && model.bookmakers.first().odds != null) {
                    addLiveMatch(items, model)
                } else {
                    model.isNext = true
                    items.add(model)
                }
            }

        // The push request row is inserted at the next match's position, which pushes that match
        // down one row, so the index is incremented to keep pointing at it. Without a next match
        // there is no row to insert it before.
        if (hasPendingUpdate && !isNextIndexUnset()) {
            items.add(nextMatchIndex, PushRequestItem())
            nextMatchIndex++
        }
        // Searched after the push row is inserted, so it is the real row position of the first
        // LIVE or NEXT match, or -1 if there is none, and serves as the anchor for the ad.
        val firstActiveIndex = items.indexOfFirst {
            it is MatchModel && (it.status == MatchStatus.LIVE || it.status == MatchStatus.NEXT)
        }
        Ads.insertAd(items, "match_schedule", firstActiveIndex)
        return items
    }

    /**
     * Undoes the increment buildItems made when it inserted the push row. For example, a next
     * match at 5 moves to 6 with the row, and after removal both the row and the index are back at
     * 5.
     */
    private fun refreshAdapterItems() {
        nextMatchIndex--
        matchAdapter.items?.toMutableList()?.let { newItems ->
            newItems.removeAll { item -> item is PushRequestItem }
            // The RecyclerView has no item animator, so this transition animates the row's
            // removal.
            TransitionManager.beginDelayedTransition(viewBinding.rvMatch)
            matchAdapter.items = newItems
        }
    }

    private fun isPostponedOrCancelled(model: MatchModel) =
        model.status == MatchStatus.POSTPONED || model.status == MatchStatus.CANCELLED

    private fun isNextIndexUnset() = nextMatchIndex == -1

    private fun isInFuture(model: MatchModel) = model.time > currentTimeSeconds()

    private fun isLive(model: MatchModel) = model.status == MatchStatus.LIVE

    private fun isNextOrLive(model: MatchModel) =
        model.status == MatchStatus.NEXT || model.status == MatchStatus.LIVE

    /**
     * A live match is active whatever its time. Any other match must be in the future and neither
     * postponed nor cancelled, so a NOT_STARTED match whose start time has passed is not active.
     */
    private fun isActiveMatch(model: MatchModel) =
        isLive(model) || (isInFuture(model) && !isPostponedOrCancelled(model))

    /**
     * Returns false while the fragment has no view.
     */
    private fun isRtl(): Boolean = view?.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private fun openMatch(model: MatchModel) {
        // Only matchId is non-null for sure; the season and team ids are passed as null when their
        // models are missing.
        val matchId = model.matchId
        val seasonId = model.seasonModel?.id
        val homeId = model.homeModel?.team?.id
        val awayId = model.awayModel?.team?.id
        val intent = navigator.matchIntent(
            matchId,
            seasonId,
            homeId,
            awayId
        )
        startActivity(intent)
    }

    /**
     * An empty spinner means the seasons never loaded, so those are requested first; showSeasons
     * then selects a season, and that loads its matches.
     */
    private fun reloadSchedule() {
        if (viewBinding.spinnerSeason.adapter.count > 0) {
            scheduleViewModel.loadMatches(seasonNames)
        } else {
            contentPresenter.loadSeasons()
        }
    }

    private fun scrollToNextMatch() {
        if (nextMatchIndex != -1) {
            // Scroll tracking stays off only until the next onScrolled call, which turns it back
            // on.
            matchAdapter.setTrackScroll(false)
            // Starts a nested scroll so that the app bar reacts to the programmatic scroll.
            if (!viewBinding.rvMatch.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                // A non-touch nested scroll is started only if one is not already in progress.
                viewBinding.rvMatch.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
            }
            // The offset centres the next match row, and unless the app bar is collapsed its range
            // is subtracted. For example, list height 1000 and row height 200 give 400; with a
            // range of 150 and the bar expanded, the offset is 250.
            smoothScrollToPosition(
                nextView,
                layoutManager,
                nextMatchIndex,
                if (scrolledToEnd) nextViewOffset() else nextViewOffset() - viewBinding.appbar.totalScrollRange
            )
        }
    }

    private fun hasNoChips() = viewBinding.seasonGroup.childCount == 0

    // Shows the navigation button pointing towards the next match while it is off screen.
    private fun scrollToEdge() {
        with(viewBinding) {
            if (nextMatchIndex == -1) {
                fab.hide()
            } else {
                // For visible rows 3..9: a next match at 12 shows the button at 0° rotation, a
                // next match at 1 shows it at 180°, and one at 5 hides it.
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val index = nextMatchIndex
                if (index in firstVisible..lastVisible) {
                    fab.hide()
                } else if (index > layoutManager.findLastVisibleItemPosition()) {
                    fab.rotation = 0f
                    fab.show()
                } else if (nextMatchIndex < layoutManager.findFirstVisibleItemPosition()) {
                    fab.rotation = 180f
                    fab.show()
                }
            }
        }
    }

    private fun showMatches(matches: List<MatchModel>) {
        // Replaces the contents rather than the list object, so chip listeners that read
        // allMatches see the new data.
        allMatches.clear()
        allMatches.addAll(matches)
    }

    private fun setLastError(error: Throwable?) {
        lastError = error
    }

    private fun setChipListener(chip: Chip, tournament: LightTournamentSeasonModel) {
        chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                screenName = tournament.id
                // Keeps only matches whose season model id equals the chip's tournament id, so
                // matches without a season model appear only under "all".
                val filtered = allMatches.filter { it.seasonModel?.id == tournament.id }
                setMatches(filtered)
                matchAdapter.resetViewedItems()
            }
        }
    }

    private fun setMatches(matches: List<MatchModel>) {
        resetNextMatch()
        matchAdapter.resetShownItems()
        matchAdapter.items = buildItems(matches)
        // Position 0 is already at the top, so no scroll is needed; -1 passes this check but is
        // ignored inside scrollToNextMatch.
        if (nextMatchIndex != 0) {
            scrollToNextMatch()
        }
    }

    private fun resetSchedule() {
        // With no chips left, hasNoChips becomes true, so onMatchesLoaded creates chips for the
        // new season's matches.
        viewBinding.seasonGroup.removeAllViews()
        viewBinding.divider.isVisible = false
        showProgress(true)
        scheduleViewModel.loadMatches(seasonNames)
    }

    private fun addAllChip(): Chip {
        // The "all" chip is tagged "all", while tournament chips are tagged with their tournament
        // id.
        val chip = createChip("all", getString(R.string.match_list_all))
        chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setMatches(allMatches)
                screenName = "all_" + selectedSeason.id.orEmptyString()
                matchAdapter.resetViewedItems()
            }
        }
        viewBinding.seasonGroup.addView(chip)
        return chip
    }

    private fun addSeasonChips(matches: List<MatchModel>) {
        // Checking the chip here fires its listener at once, which shows allMatches before the
        // tournament chips are added.
        addAllChip().isChecked = true
        addTournamentChips(matches)
        // Posted so the scroll runs after the new chips are laid out; it scrolls to the start,
        // which is the right edge in RTL.
        viewBinding.chipContainer.post {
            if (isRtl()) {
                viewBinding.chipContainer.fullScroll(View.FOCUS_RIGHT)
            } else {
                viewBinding.chipContainer.fullScroll(View.FOCUS_LEFT)
            }
        }
    }

    private fun addLiveMatch(items: ArrayList<Any>, model: MatchModel) {
        model.hasBetting = true
        model.isNext = true
        items.add(model)
    }

    private fun addTournamentChips(matches: List<MatchModel>) {
        // groupBy keeps the order in which each season model first appears, so the chips follow
        // the order of matchList; matches without a season model get no chip.
        val grouped = matches.groupBy { it.seasonModel }
        for ((tournament, _) in grouped) {
            if (tournament == null) {
                continue
            }
            viewBinding.seasonGroup.addView(createTournamentChip(tournament))
        }
    }

    private fun resetNextMatch() {
        nextMatchIndex = -1
        // Only the first NEXT match in allMatches goes back to NOT_STARTED, so buildItems can pick
        // afresh; a LIVE match keeps its status.
        allMatches.firstOrNull { it.status == MatchStatus.NEXT }?.status = MatchStatus.NOT_STARTED
    }

    private fun nextViewOffset(): Int =
        (viewBinding.rvMatch.height - nextView.measuredHeight) / 2

    private fun createChip(tag: String, text: String): Chip {
        val chip = layoutInflater.inflate(R.layout.item_season_chip, null) as Chip
        chip.text = text
        chip.tag = tag
        return chip
    }

    private fun createTournamentChip(tournament: LightTournamentSeasonModel): Chip {
        val chip = createChip(tournament.id, tournament.name)
        setChipListener(chip, tournament)
        return chip
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves activityCallbacks null.
        if (context is MainActivityCallbacks) {
            activityCallbacks = context
        }
    }

    override fun onDestroy() {
        // The presenters are detached before super.onDestroy.
        presenter.detachView()
        contentPresenter.detachView()
        scheduleViewModel.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Both the pending runnable and the bus handler touch views, so both are stopped before
        // the view is destroyed.
        mainHandler.removeCallbacks(scrollRunnable)
        eventsSubscription?.dispose()
        eventsSubscription = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        loadingIndicator.unbind()
        // Viewed items are sent each time the fragment pauses, together with stopping live
        // updates.
        matchAdapter.sendViewedItems()
        scheduleViewModel.stopLiveUpdates()
    }

    override fun onResume() {
        super.onResume()
        loadingIndicator.bind()
        // Before any matches load, the adapter has no items, so live updates start with an empty
        // list.
        scheduleViewModel.startLiveUpdates(matchAdapter.items ?: emptyList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            progress.isVisible = true
            spinnerSeason.adapter = seasonAdapter
            val itemSelectedListener = ItemSelectedListener()
            // Each season selection first checks for a match push request and then clears the
            // chips and reloads matches.
            itemSelectedListener.setOnItemSelectedHandler { _, _, _, _ ->
                presenter.checkPushRequest(PushRequestType.MATCH)
                resetSchedule()
            }
            spinnerSeason.onItemSelectedListener = itemSelectedListener
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity as Context, CoreR.color.accent))
            swipeRefresh.setOnRefreshListener { onRefresh() }
            zeroViewHolder = ZeroViewHolder(
                zeroView.root,
                { contentPresenter.loadSeasons() },
                { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.toEvent(text)) }
            )
            rvMatch.layoutManager = layoutManager
            rvMatch.adapter = matchAdapter
            // With no item animator, the frequent time and score updates redraw rows in place.
            rvMatch.itemAnimator = null
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                scrolledToEnd = abs(verticalOffset) == layout.totalScrollRange
            })
            rvMatch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // After scrolling stops, the button update waits the configured idle delay;
                    // any new scroll state cancels the wait, so the button only changes once the
                    // list settles.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mainHandler.postDelayed(
                            scrollRunnable,
                            resources.getInteger(CoreR.integer.scroll_idle_delay).toLong(),
                        )
                    } else {
                        mainHandler.removeCallbacks(scrollRunnable)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The divider appears once the first row is no longer fully visible, and the
                    // button is hidden during any scroll.
                    divider.isVisible = layoutManager.findFirstCompletelyVisibleItemPosition() > 0
                    fab.hide()

                    matchAdapter.setTrackScroll(true)
                }
            })
            seasonGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != View.NO_ID) {
                    selectedChipIndex = checkedId
                } else {
                    seasonGroup.check(selectedChipIndex)
                }
            }
            fab.setOnClickListener { onNavigationClick() }
        }
        contentPresenter.loadSeasons()

        // Bus errors go to an empty handler, so they do not reach onMatchEventBus.
        eventsSubscription = RxBus.getEvents().subscribe({ onMatchEventBus(it) }, { })
    }

    private fun onRefresh() {
        trackEvent(AnalyticsEvent.PTR.toEvent())
        reloadSchedule()
    }

    private fun onNavigationClick() {
        // The event direction comes from where the next match lies relative to the layout, and
        // then the list scrolls to it either way.
        if (layoutManager.isPositionAbove(nextMatchIndex)) {
            trackEvent(AnalyticsEvent.NAVIGATION_UP.toEvent())
        } else {
            trackEvent(AnalyticsEvent.NAVIGATION_DOWN.toEvent())
        }
        scrollToNextMatch()
    }

    override fun showProgress(isVisible: Boolean) {
        viewBinding.apply {
            rvMatch.isVisible = !isVisible
            progress.isVisible = isVisible
            // The pull-to-refresh indicator is cleared whether progress is shown or hidden.
            swipeRefresh.isRefreshing = false
        }
    }

    override fun showError(isVisible: Boolean, error: Throwable?) {
        // Network errors show the zero view's network state and server errors its server state;
        // unknown errors change nothing, and a null error shows nothing.
        if (isVisible) {
            error?.let {
                handleError(it, object : ErrorCallback {
                    override fun onNetworkError() {
                        error.message
                        zeroViewHolder.showNetworkError(it)
                    }

                    override fun onUnknownError() {}

                    override fun onServerError() {}
                })
            }
            error?.let {
                handleError(it, object : ErrorCallback {
                    override fun onServerError() {
                        zeroViewHolder.showServerError()
                    }

                    override fun onNetworkError() {
                        error.message
                    }

                    override fun onUnknownError() {}
                })
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun onMatchesLoaded(matchList: List<MatchModel>, error: Throwable?) {
        // On error the list keeps its previous rows.
        if (error != null) {
            showError(true, error)
            return
        }

        viewBinding.swipeRefresh.isRefreshing = false
        // Sorted ascending by start time; chips are still built from the unsorted list, so chip
        // order follows the server's order.
        val sortedMatches = matchList.sortedBy { it.time }
        showMatches(sortedMatches)
        setLastError(error)
        if (hasNoChips()) {
            addSeasonChips(matchList)
            setMatches(sortedMatches)
        } else {
            // Clearing and re-checking the checked chip makes its listener rebuild the list from
            // the new allMatches under the current filter.
            for (child in viewBinding.seasonGroup.children) {
                if (child is Chip) {
                    if (child.isChecked) {
                        viewBinding.seasonGroup.clearCheck()
                        viewBinding.seasonGroup.check(child.id)
                    }
                }
            }
        }
    }

    override fun onMatchEvent(matchId: String, event: LiveEvent) {
        val state = event.state

        // A live event for the match marked NEXT switches that match to LIVE.
        matchAdapter.items
            ?.filterIsInstance<MatchModel>()
            ?.firstOrNull { it.status == MatchStatus.NEXT && it.matchId == matchId }
            ?.status = MatchStatus.LIVE

        // TimeState and ScoreState are checked separately. A time update also goes onto the bus as
        // a whole number, and a MinuteState also copies its time into scoreDetails and sends the
        // current score when both teams are present.
        if (state is TimeState) {
            matchAdapter.updateTime(matchId, state)
            RxBus.post(MatchTimeEvent(matchId, state.time.toSafeInt()))

            if (state is MinuteState) {
                matchAdapter.findMatch(matchId)?.let { match ->
                    match.scoreDetails = state.time.toString()
                    ifBothNotNull(match.homeModel, match.awayModel) { home, away ->
                        RxBus.post(
                            MatchScoreEvent(
                                matchId,
                                home.score,
                                away.score
                            )
                        )
                    }
                }
            }
        }
        if (state is ScoreState) {
            // Scores are updated in the adapter only and are not posted to the bus.
            matchAdapter.updateScore(matchId, state.homeScore, state.awayScore)
        }
    }

    override fun setHeaderHidden(isHidden: Boolean) {
        viewBinding.apply {
            // Hides both the app bar and the chip strip together.
            appbar.isVisible = !isHidden
            chipContainer.isVisible = !isHidden
        }
    }

    // Applies match updates delivered through push messages to the list.
    private fun onMatchEventBus(event: Any) {
        // Events of any other type are ignored.
        when (event) {
            is MatchPeriodEvent -> matchAdapter.updatePeriod(event.matchId, event.period, event.startTime)
            is MatchStatusEvent -> matchAdapter.updateStatus(event.matchId, event.status)
            is MatchTimerEvent -> matchAdapter.updateTimer(event.matchId, event.minute, event.startTime)
        }
    }

    override fun showPushRequest(type: PushRequestType) {
        // Only sets the flag; the request row appears the next time buildItems runs, which is
        // usually the next setMatches.
        hasPendingUpdate = true
    }

    override fun showSeasons(seasonList: List<StatisticTeamSeasonModel>) {
        seasonAdapter.setItems(seasonList)
        // The first season is selected; when the spinner reports the selection, its listener runs
        // resetSchedule for that season.
        viewBinding.spinnerSeason.setSelection(0)
    }
}
