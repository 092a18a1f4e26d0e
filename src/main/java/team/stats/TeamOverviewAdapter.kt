package team.stats

import ads4.Ads
import androidx.recyclerview.widget.DiffUtil
import ui.ads.ContentBannerAdapter
import app.cache.CacheAdapter
import app.ui.DiffCallback
import model.PlayersPageModel
import model.TournamentModel
import o9.f_2
import placeholder.PlaceholderAdapter

internal class TeamOverviewAdapter(
    onStandingPageSelectedListener: (selectedItem: TournamentModel) -> Unit,
    onClickSeeFullStandingListener: (selectedItem: TournamentModel) -> Unit,
    onPlayerPageSelectedListener: (selectedItem: PlayersPageModel) -> Unit,
    onClickSeeAllPlayersListener: () -> Unit,
    onNotifyListener: (message: String?) -> Unit,
    onTopPlayerClickListener: (topPlayerId: String) -> Unit,
) : f_2<List<Any>>() {

    init {
        // j must be a mutable list, because updateItems clears and refills it in place.
        j = ArrayList()
        i
            .b(StandingsPageDelegate(onStandingPageSelectedListener, onClickSeeFullStandingListener))
            .b(LastMatchDelegate())
            .b(TopPlayersDelegate(onPlayerPageSelectedListener, onTopPlayerClickListener, onClickSeeAllPlayersListener))
            .b(CacheAdapter(onNotifyListener))
            .b(ContentBannerAdapter("team", Ads.instance.bannerConfig()))
            .k(PlaceholderAdapter())
    }

    fun updateItems(list: List<Any>) {
        // j is copied before it is cleared. Without the copy, old and new would be one list and
        // the diff would find no change.
        val oldList = (j ?: emptyList()).toMutableList()
        (j as MutableList<Any>?)?.clear()
        (j as MutableList<Any>?)?.addAll(list)
        // Arguments go new list first, then old. Moves are not detected.
        DiffUtil.calculateDiff(DiffCallback(j ?: emptyList(), oldList), false).dispatchUpdatesTo(this)
    }
}
