/*
 * Shows a match's lineups in one RecyclerView in two modes, a formation scheme and a per-team
 * list, chosen by two toggle buttons kept in opposite states. The injected presenter is asked to
 * load on view creation, on retry and on pull-to-refresh, and answers through showLoading,
 * showError and showLineup. showLineup stores the last data and error so that switching modes
 * rebuilds the items without a new load. Each mode builds its rows by appending to one ArrayList
 * through the add helpers in a fixed order. Match events are split into substitutions and other
 * events, and card events are consumed as each player claims them.
 */
package lineup

import analytics.AnalyticsEvent
import analytics.ScreenRoute
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import errors.ConnectionCallback as Disposable
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ErrorItem
import settings.navigationModule
import settings.viewModelModule
import errors.checkIfNoConnection
import etalon.sports.ru.extension.orZero
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.databinding.FragmentMatchLineupBinding
import match.event.EventValue
import events.GoalEventEntity
import events.RedCardEventEntity
import events.SecondYellowCardEventEntity
import events.SubstitutionEventEntity
import match.event.TimestampedEventEntity
import events.YellowCardEventEntity
import app.lineup.LineupEntity
import app.lineup.LineupMatchEntity
import app.lineup.LineupPositionLineEntity
import app.lineup.LineupSideEntity
import app.match.ContentView
import app.match.LayoutIds
import app.match.MatchPresenter
import app.match.StringIds
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import sports.position.PlayerPosition
import zerostate.ZeroStateViewHolder

/**
 * Экран составов матча.
 */
class LineupFragment : BaseFragment(), ContentView {

    /**
     * Bound to the fragment's existing view through requireView, so it works only while the view
     * exists; that is why the presenter callbacks return early when view is null.
     */
    private val viewBinding by viewBinding { fragment: Fragment ->
        FragmentMatchLineupBinding.bind(fragment.requireView())
    }
    /**
     * Reads the key written by newInstance; the cast to String throws if the arguments or the key
     * are absent.
     */
    private val matchId by lazy { arguments?.getString("id") as String }
    /**
     * This fragment is passed to the presenter as a parameter; the presenter is detached in
     * onDestroy.
     */
    private val lineupViewModel: MatchPresenter by inject { parametersOf(this) }
    private val router: IntentFactory by inject()
    /**
     * The first callback reports "notify us" text to analytics; the second opens the player
     * screen, using an empty id when the player is null.
     */
    private val adapter by lazy {
        MatchEventsAdapter(
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text)) },
            { player -> startActivity(router.createPlayerIntent(player?.id ?: "")) }
        )
    }

    /**
     * Both holders are assigned in onViewCreated before the first load is requested, and both
     * retry by reloading the lineup for the same match.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    private lateinit var errorViewHolder: ZeroStateViewHolder

    /**
     * Written by showLineup and read by the tab click listeners, which redraw from these values
     * without a new load.
     */
    private var lineupData: LineupMatchEntity? = null
    private var lastError: Throwable? = null

    override fun getModules(): List<Module> = listOf(viewModelModule, navigationModule)

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_match_lineup
    }

    /**
     * The mode is taken from the scheme button, giving "scheme" or "list". Because it reads the
     * binding, trackEvent and every screen event need a live view.
     */
    override fun getScreenParams(): Map<String, Any> {
        val eventType = if (viewBinding.schemeButton.isChecked) "scheme" else "list"
        return ScreenRoute.MATCH_LINEUPS.toParams(eventType, matchId)
    }

    /**
     * Scheme mode starts checked and the spinner is shown; the holders and list are set up before
     * loadLineup, because its callbacks use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            schemeButton.isChecked = true
            listButton.isChecked = false
            showLoading(true)
            // If the scheme button reads unchecked at click time, both buttons are flipped and the
            // screen event reports the new mode. In either case the list is redrawn as formations
            // from the stored data, if any.
            schemeButton.setOnClickListener {
                if (!schemeButton.isChecked) {
                    toggleTabs()
                    sendScreenEvent()
                }
                lineupData?.let { showFormations(it, lastError) }
            }
            // Mirrors the scheme listener but redraws through showLineup, which uses the list
            // layout once listButton is checked.
            listButton.setOnClickListener {
                if (!listButton.isChecked) {
                    toggleTabs()
                    sendScreenEvent()
                }
                lineupData?.let { showLineup(it, lastError) }
            }
            errorViewHolder = ZeroStateViewHolder(
                errorState.root,
                { lineupViewModel.loadLineup(matchId) },
                { text ->
                    trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text))
                }
            )
            zeroViewHolder = ZeroStateViewHolder(
                zeroState.root,
                { lineupViewModel.loadLineup(matchId) },
                {}
            )
            refresh.setColorSchemeColors(ContextCompat.getColor(activity as Context, AppColor.accent))
            // The spinner started by this gesture is stopped in showLineup, the next time data
            // arrives.
            refresh.setOnRefreshListener {
                trackEvent(AnalyticsEvent.PTR.toEvent())
                reloadLineup()
            }

            lineupList.layoutManager = LinearLayoutManager(activity)
            lineupList.adapter = adapter
        }
        lineupViewModel.loadLineup(matchId)
    }

    /**
     * Skipped without a view, because getScreenParams reads the binding.
     */
    override fun onTabResumed() {
        if (view != null) {
            sendScreenEvent()
        }
    }

    /**
     * Detaches the presenter before the fragment's own teardown.
     */
    override fun onDestroy() {
        lineupViewModel.detach()
        super.onDestroy()
    }

    private fun reloadLineup() {
        lineupViewModel.loadLineup(matchId)
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun showLoading(show: Boolean) {
        if (view == null) return
        with(viewBinding) {
            progress.isVisible = show
        }
    }

    /**
     * When show is true, the error is classified twice. The first listener shows the no-connection
     * state, the second shows the generic error state, and timeouts change nothing in either. A
     * null error with show true leaves the screen as it is; show false always hides the error
     * state.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        if (view == null) return
        if (show) {
            error?.checkIfNoConnection(object : Disposable {
                override fun onTimeout() {
                }

                override fun onNoConnection() {
                    errorViewHolder.showNoConnection()
                }

                override fun onError() {
                    error.message
                }
            }
            )
            error?.checkIfNoConnection(object : Disposable {
                override fun onTimeout() {
                }

                override fun onNoConnection() {
                }

                override fun onError() {
                    error.message
                    errorViewHolder.showError(error)
                }
            }
            )
        } else {
            errorViewHolder.hide()
        }
    }

    /**
     * Stops the refresh spinner, stores the data and error, and updates the error state first. A
     * null lineup leaves the rows unchanged. In list mode both teams' lineups must be present and
     * non-empty; for example, 18 home entries and 0 away entries show the zero state. The fallback
     * after safeLet runs when safeLet returns null: it shows the zero state without an error, and
     * the error state otherwise.
     */
    override fun showLineup(lineup: LineupMatchEntity?, error: Throwable?) {
        if (view == null) return
        viewBinding.refresh.isRefreshing = false
        lineupData = lineup
        showError(error != null, error)
        setLastError(error)
        if (lineup != null) {
            // Anything but a checked list button, including the initial state, falls through to
            // the formation layout.
            if (!viewBinding.listButton.isChecked) {
                showFormations(lineup, error)
                return
            }
            safeLet(lineup.home?.lineup, lineup.away?.lineup) { homeLineup, awayLineup ->
                if (homeLineup.isNotEmpty() && awayLineup.isNotEmpty()) {
                    showZeroState(false)
                    adapter.setItems(getListItems(lineup, error))
                } else {
                    showZeroState(true)
                }
            } ?: run {
                if (error == null) {
                    showZeroState(true)
                } else {
                    showError(true, error)
                }
            }
        }
    }

    /**
     * The mode tabs are hidden while the zero state shows, so the mode cannot be switched on an
     * empty screen.
     */
    private fun showZeroState(show: Boolean) {
        if (show) {
            zeroViewHolder.show()
        } else {
            zeroViewHolder.hide()
        }
        with(viewBinding) {
            tabs.isVisible = !show
        }
    }

    /**
     * Flipping both buttons keeps them opposite only because onViewCreated sets them to opposite
     * states.
     */
    private fun toggleTabs() {
        with(viewBinding) {
            schemeButton.isChecked = !schemeButton.isChecked
            listButton.isChecked = !listButton.isChecked
        }
    }

    /**
     * Needs both formations and both line lists to be present and non-empty; the two fallbacks
     * handle a missing formation and missing lines in the same way.
     */
    private fun showFormations(c: LineupMatchEntity, error: Throwable?) {
        safeLet(c.home?.formation, c.away?.formation) { homeFormation, awayFormation ->
            safeLet(homeFormation.lines, awayFormation.lines) { homeLineList, awayLineList ->
                if (homeLineList.isNotEmpty() && awayLineList.isNotEmpty()) {
                    showZeroState(false)
                    adapter.setItems(getFormationItems(c, error))
                } else {
                    showZeroState(true)
                }
            } ?: run {
                if (error == null) {
                    showZeroState(true)
                } else {
                    showError(true, error)
                }
            }
        } ?: run {
            if (error == null) {
                showZeroState(true)
            } else {
                showError(true, error)
            }
        }
    }

    private fun setLastError(error: Throwable?) {
        lastError = error
    }

    /**
     * Puts the error row ahead of everything else, so stored data can still show beneath it.
     */
    private fun addError(items: ArrayList<Any>, error: Throwable?) {
        if (error != null) {
            items.add(ErrorItem(error))
        }
    }

    /**
     * The team and formation header is added only when both are present.
     */
    private fun addTeamFormation(items: ArrayList<Any>, side: LineupSideEntity?) {
        safeLet(side?.team, side?.formation) { team, formation ->
            items.add(TeamFormationItem(team.name, formation.name))
        }
    }

    private fun addFormationLines(
        items: ArrayList<Any>,
        side: LineupSideEntity?,
        events: List<TimestampedEventEntity?>?,
        isHome: Boolean,
    ) {
        // Nothing is added for a side that lacks either its lineup or its formation lines.
        safeLet(side?.lineup, side?.formation?.lines) { lineupList, lineList ->
            addLines(items, lineupList, lineList, events, side?.team?.tag, isHome)
        }
    }

    private fun addFieldHalf(items: ArrayList<Any>, isHome: Boolean) {
        items.add(FieldHalfItem(isHome))
    }

    /**
     * Each formation slot shows the player now on the pitch. Only the first substitution whose
     * outgoing player is the starter is applied, and the incoming player is not checked for a
     * later substitution of his own. Example: starter A, event "A out, B in", B on the bench gives
     * B marked SUB_IN, and A takes B's place in the local substitutes list.
     */
    private fun addLines(
        items: ArrayList<Any>,
        lineup: List<LineupEntity?>,
        lines: List<LineupPositionLineEntity?>,
        events: List<TimestampedEventEntity?>?,
        teamTag: String?,
        isHome: Boolean,
    ) {
        val substitutions = ArrayList<SubstitutionEventEntity>()
        // A mutable local copy of the non-starting, non-null entries; filling a slot edits only
        // this copy.
        val substitutes = lineup.filterNotNull().filter { !it.isStarting }.toMutableList()
        val otherEvents = ArrayList<EventValue>()
        val isBarcelona = teamTag == "barcelona"
        // Substitutions are collected separately; all other event values stay in otherEvents,
        // which getPlayerEvents consumes.
        if (events != null) {
            for (event in events) {
                val value = event?.value ?: continue
                if (value is SubstitutionEventEntity) {
                    substitutions.add(value)
                    continue
                }
                otherEvents.add(value)
            }
        }
        // The away team is drawn from the opposite side of the field
        for (line in if (!isHome) lines.reversed() else lines) {
            // Null players are dropped. getPlayerEvents removes the card events it matches, so
            // each card goes to the first player in drawing order whose id matches.
            val players = line?.players?.filterNotNull()?.map { entry ->
                val substitution = substitutions.firstOrNull { it.playerOut?.id == entry.player?.id }
                val shown = if (substitution != null) {
                    val substitute = substitutes.firstOrNull { it.player?.id == substitution.playerIn?.id }
                    if (substitute != null) {
                        // The starter takes the substitute's index, so the same bench player
                        // cannot fill a second slot through another event.
                        substitutes[substitutes.indexOf(substitute)] = entry
                        substitute
                    } else {
                        entry
                    }
                } else {
                    entry
                }
                LineupPlayerItem(
                    shown,
                    getPlayerEvents(shown, otherEvents),
                    if (shown != entry) SubstitutionState.SUB_IN else SubstitutionState.NO_SUB,
                    isBarcelona
                )
            }
            items.add(LineupRowItem(players))
        }
    }

    /**
     * Starters are listed in order. A substituted starter gets a SUB row, then a SubstitutionItem
     * with the minute (0 when missing) and the incoming player, when he is found on the bench.
     * Without starters, starting is null and safeLet adds nothing, not even the unused title.
     * Example: 11 starters, 7 on the bench, 3 matched substitutions give 14 rows, the title, and
     * up to 4 unused players.
     */
    private fun addListPlayers(
        items: ArrayList<Any>,
        lineup: List<LineupEntity>,
        events: List<TimestampedEventEntity?>?,
        teamTag: String?,
    ) {
        val grouped = lineup.groupBy { it.isStarting }
        val starting = grouped[true]?.toMutableList()
        val substitutes = grouped[false].orEmpty().toMutableList()
        val substitutions = ArrayList<SubstitutionEventEntity>()
        val otherEvents = ArrayList<EventValue>()
        val isBarcelona = teamTag == "barcelona"
        if (events != null) {
            for (event in events) {
                val value = event?.value ?: continue
                if (value is SubstitutionEventEntity) {
                    substitutions.add(value)
                    continue
                }
                otherEvents.add(value)
            }
        }
        safeLet(starting, substitutes) { startingList, substitutionList ->
            for (entry in startingList) {
                val substitution = substitutions.firstOrNull { it.playerOut?.id == entry.player?.id }
                val playerEvents = getPlayerEvents(entry, otherEvents)
                if (substitution != null) {
                    items.add(LineupPlayerItem(entry, playerEvents, SubstitutionState.SUB, isBarcelona))
                    val substitute = substitutionList.firstOrNull {
                        it.player?.id == substitution.playerIn?.id
                    } ?: continue
                    val minute = substitution.minute.orZero()
                    items.add(
                        SubstitutionItem(minute, substitute, getPlayerEvents(substitute, otherEvents), isBarcelona)
                    )
                    // Removed by id, so the incoming player is not listed again among the unused
                    // substitutes.
                    substitutionList.removeAll { it.player?.id == substitution.playerIn?.id }
                    continue
                }
                items.add(LineupPlayerItem(entry, playerEvents, SubstitutionState.NO_SUB, isBarcelona))
            }
            items.add(LineupTitleItem(getString(StringIds.match_lineup_unused_subs)))
            // Bench players whose position is UNKNOWN are left out of the unused list.
            items.addAll(
                substitutionList
                    .filter { it.player?.position != PlayerPosition.UNKNOWN }
                    .map {
                        LineupPlayerItem(
                            it,
                            substitutionState = SubstitutionState.NO_SUB,
                            isBarcelona = isBarcelona
                        )
                    }
            )
        }
    }

    /**
     * Builds the bench part of the formation mode. A bench player who came on is replaced by the
     * player he replaced, looked up in the whole lineup and marked SUB_OUT, while that player's
     * bench slot, if any, receives the bench player. Rows are flushed before indices 4, 8 and so
     * on, so 7 bench players give rows of 4 and 3. The index also counts entries skipped for a
     * null shown player, so a row can hold fewer than four. The final row is always added, even
     * when empty.
     */
    private fun addSubstitutes(
        items: ArrayList<Any>,
        side: LineupSideEntity?,
        events: List<TimestampedEventEntity?>?,
    ) {
        val lineup = side?.lineup ?: return
        val substitutions = ArrayList<SubstitutionEventEntity>()
        val substitutes = lineup.filter { it != null && !it.isStarting }.toMutableList()
        val otherEvents = ArrayList<EventValue>()
        // The same tag comparison as in the list builders, taken from the side's own team.
        val isBarcelona = side.team?.tag == "barcelona"
        if (events != null) {
            for (event in events) {
                val value = event?.value ?: continue
                if (value is SubstitutionEventEntity) {
                    substitutions.add(value)
                    continue
                }
                otherEvents.add(value)
            }
        }
        val row = ArrayList<LineupPlayerItem>()
        substitutes.forEachIndexed { index, entry ->
            val substitution = substitutions.firstOrNull { it.playerIn?.id == entry?.player?.id }
            val shown = if (substitution != null) {
                val replaced = lineup.firstOrNull { it?.player?.id == substitution.playerOut?.id }
                val replacedIndex = substitutes.indexOfFirst { it?.player?.id == substitution.playerOut?.id }
                if (replacedIndex != -1) {
                    substitutes[replacedIndex] = entry
                }
                replaced
            } else {
                entry
            }
            if (shown != null) {
                val playerEvents = getPlayerEvents(shown, otherEvents)
                if (isRowStart(index)) {
                    items.add(LineupRowItem(row.toList(), true))
                    row.clear()
                }
                row.add(
                    LineupPlayerItem(
                        shown,
                        playerEvents,
                        if (shown != entry) SubstitutionState.SUB_OUT else SubstitutionState.NO_SUB,
                        isBarcelona
                    )
                )
            }
        }
        items.add(LineupRowItem(row.toList(), true))
        row.clear()
    }

    private fun addSubstitutesDivider(items: ArrayList<Any>) {
        items.add(LineupDividerItem(true))
    }

    private fun addSubstitutesTitle(items: ArrayList<Any>) {
        items.add(LineupTitleItem(getString(StringIds.lineup_formation_substitutes), true))
    }

    /**
     * Order: team header, then for home the field-half marker before its lines; for away the lines
     * come first and the marker last.
     */
    private fun addTeamFormationSection(
        items: ArrayList<Any>,
        side: LineupSideEntity?,
        events: List<TimestampedEventEntity?>?,
        isHome: Boolean,
    ) {
        addTeamFormation(items, side)
        if (isHome) {
            addFieldHalf(items, true)
        }
        addFormationLines(items, side, events, isHome)
        if (!isHome) {
            addFieldHalf(items, false)
        }
    }

    private fun addDivider(items: ArrayList<Any>) {
        items.add(LineupDividerItem())
    }

    private fun addTeamList(
        items: ArrayList<Any>,
        side: LineupSideEntity?,
        events: List<TimestampedEventEntity?>?,
    ) {
        side?.team?.let { items.add(LineupTitleItem(it.name)) }
        side?.lineup?.filterNotNull()?.let {
            addListPlayers(items, it, events, side.team?.tag)
        }
    }

    private fun addSubstitutesSection(
        items: ArrayList<Any>,
        home: LineupSideEntity?,
        away: LineupSideEntity?,
        events: List<TimestampedEventEntity?>?,
    ) {
        addSubstitutesTitle(items)
        addSubstitutes(items, home, events)
        addSubstitutesDivider(items)
        addSubstitutes(items, away, events)
    }

    /**
     * Order: error row, home formation, divider, away formation, then the substitutes title with
     * the home and away benches split by a divider. All sections read the same match events.
     */
    private fun getFormationItems(lineup: LineupMatchEntity, error: Throwable?): List<Any> {
        val items = ArrayList<Any>()
        addError(items, error)
        addTeamFormationSection(items, lineup.home, lineup.events, true)
        addDivider(items)
        addTeamFormationSection(items, lineup.away, lineup.events, false)
        addSubstitutesSection(items, lineup.home, lineup.away, lineup.events)
        return items
    }

    /**
     * Home then away, each with a title and players; both teams read the same match events.
     */
    private fun getListItems(lineup: LineupMatchEntity, error: Throwable?): List<Any> {
        val items = ArrayList<Any>()
        addError(items, error)
        addTeamList(items, lineup.home, lineup.events)
        addTeamList(items, lineup.away, lineup.events)
        return items
    }

    // Each check removes the matched event so that it is not counted for another player
    private fun getPlayerEvents(entry: LineupEntity, events: ArrayList<EventValue>): PlayerEvents {
        // Each card check removes at most one event of its kind for this player. countGoals only
        // counts and removes nothing, so the same goal can count for any entry sharing the scorer
        // id.
        return PlayerEvents(
            takeYellowCard(events, entry),
            takeRedCard(events, entry),
            takeSecondYellowCard(events, entry),
            countGoals(events, entry)
        )
    }

    /**
     * The first red card with this player's id is removed, and the result tells whether one was
     * found. An entry without a player id matches an event without one, since both sides compare
     * as null.
     */
    private fun takeRedCard(events: ArrayList<EventValue>, entry: LineupEntity): Boolean {
        val event = events.firstOrNull {
            it is RedCardEventEntity && it.player?.id == entry.player?.id
        }
        if (event != null) {
            events.remove(event)
        }
        return event != null
    }

    /**
     * Same rule as takeRedCard, applied to yellow cards.
     */
    private fun takeYellowCard(events: ArrayList<EventValue>, entry: LineupEntity): Boolean {
        val event = events.firstOrNull {
            it is YellowCardEventEntity && it.player?.id == entry.player?.id
        }
        if (event != null) {
            events.remove(event)
        }
        return event != null
    }

    /**
     * Same rule as takeRedCard, applied to second yellow cards.
     */
    private fun takeSecondYellowCard(events: ArrayList<EventValue>, entry: LineupEntity): Boolean {
        val event = events.firstOrNull {
            it is SecondYellowCardEventEntity && it.player?.id == entry.player?.id
        }
        if (event != null) {
            events.remove(event)
        }
        return event != null
    }

    private fun countGoals(events: ArrayList<EventValue>, entry: LineupEntity): Int {
        // Compares the scorer's id, not a player field, and removes nothing from the list.
        return events.count { it is GoalEventEntity && it.scorer?.id == entry.player?.id }
    }

    // Substitutes are shown in rows of four
    private fun isRowStart(index: Int): Boolean {
        // True for 4, 8 and 12; index 0 is excluded, so no empty row is flushed before the first
        // player.
        return index != 0 && index % 4 == 0
    }

    companion object {
        /**
         * Stores the id under the key that matchId reads.
         */
        fun newInstance(matchId: String): LineupFragment {
            val fragment = LineupFragment()
            val bundle = Bundle()
            bundle.putString("id", matchId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
