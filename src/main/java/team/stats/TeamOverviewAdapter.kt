package team.stats

import ads4.Ads
import androidx.recyclerview.widget.DiffUtil
import ui.ads.ContentBannerAdapter
import app.cache.CacheAdapter
import app.ui.DiffCallback
import app.model.CurrentTournamentsModel
import app.model.RosterModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

internal class TeamOverviewAdapter(
    onStandingPageSelectedListener: (selectedItem: CurrentTournamentsModel) -> Unit,
    onClickSeeFullStandingListener: (selectedItem: CurrentTournamentsModel) -> Unit,
    onPlayerPageSelectedListener: (selectedItem: RosterModel) -> Unit,
    onClickSeeAllPlayersListener: () -> Unit,
    onNotifyListener: (message: String) -> Unit,
    onTopPlayerClickListener: (topPlayerId: String) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    init {
        // items must be a mutable list, because updateItems clears and refills it in place.
        items = ArrayList()
        delegatesManager
            .addDelegate(StandingsPageDelegate(onStandingPageSelectedListener, onClickSeeFullStandingListener))
            .addDelegate(LastMatchDelegate())
            .addDelegate(TeamStandingAdapter(onPlayerPageSelectedListener, onTopPlayerClickListener, onClickSeeAllPlayersListener))
            .addDelegate(CacheAdapter(onNotifyListener))
            .addDelegate(ContentBannerAdapter("team", Ads.adPlaceLabel))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun updateItems(list: List<Any>) {
        // items is copied before it is cleared. Without the copy, old and new would be one list and
        // the diff would find no change.
        val oldList = (items ?: emptyList()).toMutableList()
        (items as MutableList<Any>?)?.clear()
        (items as MutableList<Any>?)?.addAll(list)
        // Arguments go new list first, then old. Moves are not detected.
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), oldList), false).dispatchUpdatesTo(this)
    }
}
