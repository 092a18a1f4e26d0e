/*
 * Drives the match list, with one delegate registered per row kind and a placeholder for anything
 * no delegate claims. Callers replace rows through updateItems or clearItems. They patch single
 * matches in place by id through the result, score, event and minute setters, each of which
 * notifies a single row. While highlighting is on, binding collects the ids of newly shown matches
 * into pendingScroll. It then hands them in batches to the scroll listener, together with whether
 * they sit at or after the first live match.
 */
package app.match.list

import ads4.Ads
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheAdapter
import app.peltavio.MatchModel2
import app.ui.DiffCallback
import com.google.android.gms.ads.AdSize
import etalon.sports.ru.extension.safeLet
import match.event.MatchTimeEntity
import match.event.EventScoreChangeEntity as ScoreChangeEntity
import matchstate.MatchTimeState
import matchstatus.MatchStatus
import notification.adapter.SystemNotificationAdapter
import adapter.BaseListViewModel
import placeholder.PlaceholderAdapter
import ui.ads.AdaptiveBannerAdapter
import ui.ads.HeaderBannerAdapter
import matchlist.PendingScroll

class MatchListAdapter(
    onMatchListener: (MatchModel2) -> Unit,
    onDiscussListener: () -> Unit,
    onNotifyListener: (String) -> Unit,
    onOpenSystemNotificationListener: () -> Unit,
    onShowSystemNotificationListener: () -> Unit,
    onCloseSystemNotificationListener: () -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit,
    onShowBettingListener: (MatchStatus) -> Unit,
    onScrollViewListener: (List<String>, MatchTimeState) -> Unit
) : BaseListViewModel<List<Any>>() {

    /**
     * Spread into the header banner delegate as the sizes it may use.
     */
    private val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)
    private val scrollListener = onScrollViewListener
    /**
     * Batch of match ids waiting to be reported, plus their time state. It is filled in
     * onBindViewHolder and emptied only by clearPending.
     */
    private val pendingScroll = PendingScroll(MatchTimeState.UNKNOWN, mutableListOf())
    /**
     * Off by default, so no viewed-match tracking happens until setHighlightEnabled(true).
     */
    private var highlightEnabled = false
    private val listKey = Ads.adLanguageLabel

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(CacheAdapter(onNotifyListener))
            .addDelegate(
                ResultAdapterDelegate(
                    onMatchListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                LiveMatchesAdapter(
                    onMatchListener,
                    onDiscussListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                NextMatchesAdapter(
                    onMatchListener,
                    onDiscussListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                PostponedAdapterDelegate(
                    onMatchListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(CancelledMatchDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(FutureMatchDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(UnknownMatchDelegate())
            .addDelegate(HeaderBannerAdapter({ "match" }, listKey, *adSizes))
            .addDelegate(AdaptiveBannerAdapter({ "match" }, listKey))
            .addDelegate(
                SystemNotificationAdapter(
                    onOpenSystemNotificationListener,
                    onShowSystemNotificationListener,
                    onCloseSystemNotificationListener
                )
            )
            .setFallbackDelegate(PlaceholderAdapter())
    }

    /**
     * Resets the batch to its starting state. It runs after each dispatch and through
     * resetShownItems.
     */
    private fun clearPending() {
        pendingScroll.status = MatchTimeState.UNKNOWN
        pendingScroll.ids.clear()
    }

    /**
     * Returns -1 for null, and otherwise the index of the first item equal to the match.
     */
    private fun indexOfMatch(match: MatchModel2?): Int =
        if (match == null) -1 else items.orEmpty().indexOf(match)

    /**
     * Both LIVE and NEXT mark the live boundary, and the result is -1 when the list has neither.
     */
    private fun findFirstLiveIndex(): Int = items.orEmpty().indexOfFirst {
        it is MatchModel2 && (it.status == MatchStatus.LIVE || it.status == MatchStatus.NEXT)
    }

    /**
     * Example: for statuses [RESULT, LIVE, NEXT] the boundary is 1, so position 0 is PAST and
     * position 2 is FUTURE. With no LIVE or NEXT match, every position is PAST.
     */
    private fun statusAt(index: Int): MatchTimeState =
        if (hasLiveMatch && isAtOrAfterLive(index)) {
            MatchTimeState.FUTURE
        } else {
            MatchTimeState.PAST
        }

    private val hasLiveMatch: Boolean
        get() = findFirstLiveIndex() != -1

    private fun isAtOrAfterLive(index: Int): Boolean =
        index >= findFirstLiveIndex()

    /**
     * The old list is copied before items is replaced, so the diff compares two separate
     * snapshots. Moves are not detected, so reordered rows show up as removals and insertions.
     */
    fun updateItems(list: List<Any>) {
        val oldList = items?.toMutableList() ?: emptyList()
        items = ArrayList(list)
        val result = DiffUtil.calculateDiff(DiffCallback(items.orEmpty(), oldList), false)
        result.dispatchUpdatesTo(this)
    }

    fun findMatchById(id: String): MatchModel2? {
        return items.orEmpty().filterIsInstance<MatchModel2>().firstOrNull { it.id == id }
    }

    fun clearItems() {
        // The count is taken before the list is swapped, so the removal covers exactly the rows
        // that were shown. An empty list notifies a zero-length range.
        val count = items.orEmpty().size
        items = mutableListOf()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * Re-arms every match so that its next bind reports it again, then flushes any batch that is
     * waiting.
     */
    fun markAllPending() {
        for (it in items.orEmpty()) {
            if (it is MatchModel2 && !it.isVisible) {
                it.isVisible = true
            }
        }
        dispatchPendingScroll()
    }

    /**
     * Marks the match as finished and sets its home and away scores
     */
    fun setResult(matchId: String, homeScore: Int, awayScore: Int) {
        // Unknown ids are ignored. Each side's score is written only when that side is non-null,
        // but the status change and the row notify happen either way.
        val match = findMatchById(matchId) ?: return
        match.status = MatchStatus.RESULT
        match.home?.score = homeScore
        match.away?.score = awayScore
        notifyItemChanged(indexOfMatch(match))
    }

    /**
     * Does nothing on an empty batch, and clears the batch after reporting so each id is reported
     * once.
     */
    private fun dispatchPendingScroll() {
        if (pendingScroll.ids.isNotEmpty()) {
            scrollListener(pendingScroll.ids, pendingScroll.status)
            clearPending()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        // isVisible set to true marks a match not yet reported. Flipping it to false stops a row
        // that is rebound later from being reported twice.
        if (highlightEnabled) {
            // Collects matches shown for the first time and reports them in batches
            val item = items?.get(position)
            if (item is MatchModel2 && item.isVisible) {
                item.isVisible = false
                // The batch keeps a single status, overwritten by each newly added item, so a
                // batch that spans the boundary carries the state of its last added match.
                pendingScroll.status = statusAt(position)
                pendingScroll.ids.add(item.id)
            }
            // Example: binding positions 1, 2 and 3 only collects ids, and binding position 4
            // flushes those three plus its own. Position 0 also flushes.
            if (position % 4 == 0) {
                dispatchPendingScroll()
            }
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true tells RecyclerView to recycle the holder even when it holds transient
        // state.
        return true
    }

    /** Reports the matches viewed since the last report. */
    fun sendViewedItems() = dispatchPendingScroll()

    /** Drops the batch not yet reported, as a new list replaces the rows. */
    fun resetShownItems() = clearPending()

    fun setHighlightEnabled(enabled: Boolean) {
        this.highlightEnabled = enabled
    }

    /**
     * Writes liveScore, while setFinalScore writes score. Both redraw the row after the safeLet
     * call.
     */
    fun setLiveScore(matchId: String, homeScore: Int, awayScore: Int) {
        val match = findMatchById(matchId) ?: return
        safeLet(match.home, match.away) { home, away ->
            home.liveScore = homeScore
            away.liveScore = awayScore
        }
        notifyItemChanged(indexOfMatch(match))
    }

    fun setFinalScore(matchId: String, homeScore: Int, awayScore: Int) {
        val match = findMatchById(matchId) ?: return
        safeLet(match.home, match.away) { home, away ->
            home.score = homeScore
            away.score = awayScore
        }
        notifyItemChanged(indexOfMatch(match))
    }

    fun addEvent(matchId: String, event: MatchTimeEntity) {
        val match = findMatchById(matchId) ?: return
        // The minute is updated for every event type, and only score-change events touch the
        // score.
        match.currentMinute = event.matchTime.toString()
        when (event) {
            is ScoreChangeEntity -> safeLet(match.home, match.away) { home, away ->
                if (event.team.equals("home", ignoreCase = true)) {
                    home.score = home.score + 1
                } else {
                    away.score = away.score + 1
                }
            }
        }
        notifyItemChanged(indexOfMatch(match))
    }

    fun setMinute(matchId: String, minute: Int) {
        val match = findMatchById(matchId) ?: return
        // Stored as text, in the same field that addEvent writes.
        match.currentMinute = minute.toString()
        notifyItemChanged(indexOfMatch(match))
    }
}
