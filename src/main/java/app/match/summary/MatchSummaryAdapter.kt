package app.match.summary

import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheAdapter
import app.ui.DiffCallback
import ads4.BettingAdType
import betting.BettingAdapter
import placeholder.PlaceholderAdapter
import sports.model.StatisticPlayerEntity
import matchstatus.MatchStatus
import app.match.statistic.BarStatisticDelegate
import o9.f_2

/**
 * The summary list mixes item types. Each listener is passed only to the delegates built in init.
 */
class MatchSummaryAdapter(
    onMatchListener: (MatchSummaryTeaserModel) -> Unit,
    discussListener: () -> Unit,
    chatListener: () -> Unit,
    actionListener: (MatchSummaryAction) -> Unit,
    onNotifyListener: (String) -> Unit,
    onPlayerClickListener: (StatisticPlayerEntity) -> Unit,
    onShowHeadToHeadListener: () -> Unit,
    onShowHeadToHeadLastItemListener: () -> Unit,
    onClickBettingListener: (String, MatchStatus?) -> Unit,
    onShowBettingListener: (MatchStatus, BettingAdType?) -> Unit,
    customAdBettingClickListener: (String) -> Unit
) : f_2<List<Any>>() {

    /**
     * j must start as a mutable list because updateItems casts it to MutableList and fills it in
     * place.
     */
    init {
        j = mutableListOf()
        // onMatchListener goes to four teaser delegates, so the same callback fires whichever
        // teaser layout is shown.
        i
            .b(CacheAdapter(onNotifyListener))
            .b(MatchTeaserAdapter(onMatchListener, customAdBettingClickListener, onShowBettingListener))
            .b(LiveMatchTeaserDelegate(onMatchListener))
            .b(MatchBigTeaserDelegate(onMatchListener))
            .b(CancelledMatchTeaserDelegate(onMatchListener))
            .b(DiscussDelegate(chatListener))
            .b(EventSectionDelegate())
            .b(MatchSummaryDescriptionDelegate())
            .b(RedCardAdapterDelegate())
            .b(MatchSummaryDiscussDelegate(discussListener))
            .b(TeaserAdapterDelegate())
            .b(LabelAdapterDelegate())
            .b(BarStatisticDelegate())
            .b(ActionAdapterDelegate(actionListener))
            .b(PlayerListAdapter(onPlayerClickListener))
            .b(PlayerEventDelegate(onPlayerClickListener))
            .b(PlayerEventDelegate2(onPlayerClickListener))
            .b(LiveAssistantEventDelegate())
            .b(LiveOtherEventDelegate())
            .b(MatchSummaryPenaltyShootoutDelegate(onPlayerClickListener))
            .b(SeparatorDelegate())
            .b(MatchSummaryStandingTeamDelegate())
            .b(MatchSummaryLeadersDelegate())
            .b(HeadToHeadTotalStatDelegate(onShowHeadToHeadListener))
            .b(ShowLastAdapter(onShowHeadToHeadLastItemListener))
            .b(BettingAdapter(onClickBettingListener, onShowBettingListener))
            .k(PlaceholderAdapter())
    }

    // Replaces the items and dispatches the calculated diff.
    fun updateItems(list: List<Any>) {
        // Copy the old items before clearing. j is mutated in place, so without the copy the diff
        // would compare the new list with itself.
        val oldList = j?.toList()
        (j as MutableList<Any>?)?.clear()
        (j as MutableList<Any>?)?.addAll(list)

        // DiffCallback takes the new list first and the old one second. A null j is treated as an
        // empty list on both sides.
        val callback = DiffCallback(j ?: emptyList(), oldList ?: emptyList())
        // detectMoves is false, so a reordered item is dispatched as a removal plus an insertion.
        DiffUtil.calculateDiff(callback, false).dispatchUpdatesTo(this)
    }
}
