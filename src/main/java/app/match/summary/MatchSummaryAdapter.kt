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
import adapter.BaseListViewModel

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
) : BaseListViewModel<List<Any>>() {

    /**
     * items must start as a mutable list because updateItems casts it to MutableList and fills it in
     * place.
     */
    init {
        items = mutableListOf()
        // onMatchListener goes to four teaser delegates, so the same callback fires whichever
        // teaser layout is shown.
        delegatesManager
            .addDelegate(CacheAdapter(onNotifyListener))
            .addDelegate(MatchTeaserAdapter(onMatchListener, customAdBettingClickListener, onShowBettingListener))
            .addDelegate(LiveMatchTeaserDelegate(onMatchListener))
            .addDelegate(MatchBigTeaserDelegate(onMatchListener))
            .addDelegate(CancelledMatchTeaserDelegate(onMatchListener))
            .addDelegate(DiscussDelegate(chatListener))
            .addDelegate(EventSectionDelegate())
            .addDelegate(MatchSummaryDescriptionDelegate())
            .addDelegate(RedCardAdapterDelegate())
            .addDelegate(MatchSummaryDiscussDelegate(discussListener))
            .addDelegate(TeaserAdapterDelegate())
            .addDelegate(LabelAdapterDelegate())
            .addDelegate(@Suppress("UNCHECKED_CAST") (BarStatisticDelegate() as com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Any>>))
            .addDelegate(ActionAdapterDelegate(actionListener))
            .addDelegate(PlayerListAdapter(onPlayerClickListener))
            .addDelegate(PlayerEventDelegate(onPlayerClickListener))
            .addDelegate(PlayerEventDelegate2(onPlayerClickListener))
            .addDelegate(LiveAssistantEventDelegate())
            .addDelegate(LiveOtherEventDelegate())
            .addDelegate(MatchSummaryPenaltyShootoutDelegate { it?.let(onPlayerClickListener) })
            .addDelegate(SeparatorDelegate())
            .addDelegate(MatchSummaryStandingTeamDelegate())
            .addDelegate(MatchSummaryLeadersDelegate())
            .addDelegate(HeadToHeadTotalStatDelegate(onShowHeadToHeadListener))
            .addDelegate(ShowLastAdapter(onShowHeadToHeadLastItemListener))
            .addDelegate(BettingAdapter(onClickBettingListener, onShowBettingListener))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    // Replaces the items and dispatches the calculated diff.
    fun updateItems(list: List<Any>) {
        // Copy the old items before clearing. items is mutated in place, so without the copy the diff
        // would compare the new list with itself.
        val oldList = items?.toList()
        (items as MutableList<Any>?)?.clear()
        (items as MutableList<Any>?)?.addAll(list)

        // DiffCallback takes the new list first and the old one second. A null items is treated as an
        // empty list on both sides.
        val callback = DiffCallback(items ?: emptyList(), oldList ?: emptyList())
        // detectMoves is false, so a reordered item is dispatched as a removal plus an insertion.
        DiffUtil.calculateDiff(callback, false).dispatchUpdatesTo(this)
    }
}
