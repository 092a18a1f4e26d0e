/*
 * Row showing a pager of top players, with at most one player per category in the fixed order top
 * scorer, top assist, tough guy. Each player is picked from the item's players by achievement
 * type. bind rebuilds that list, sizes the indicator to it, installs a TeamPlayersPagerAdapter and
 * replaces the page-change listener, removing the previous one so rebinding a recycled holder does
 * not stack listeners. Page selection reports the chosen player and moves the indicator.
 */
package team.stats

import android.view.View
import app.model.RosterModel
import app.ui.teamplayers.TeamPlayersPagerAdapter
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.team.databinding.ItemTeamTopPlayerListBinding

class TopPlayerViewHolder(
    view: View,
    private val onPageSelectedListener: (RosterModel) -> Unit,
    private val onPlayerClickListener: (String) -> Unit,
    onSeeAllPlayersClickListener: () -> Unit
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

    private val binding: ItemTeamTopPlayerListBinding by viewBinding(ItemTeamTopPlayerListBinding::bind)

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        binding.seeAll.setOnClickListener { onSeeAllPlayersClickListener.invoke() }
    }

    fun bind(model: TopPlayersItem) {
        // A category with no matching player is skipped. If nobody has TOUGH_GUY, the list holds
        // two pairs and the indicator shows two dots. One player with two achievements can fill
        // two slots.
        val players = mutableListOf<Pair<PlayerStatCategory, RosterModel>>().apply {
            val topScored = findTopPlayer(model, PlayerStatCategory.TOP_SCORER)
            if (topScored != null) add(PlayerStatCategory.TOP_SCORER to topScored)
            val topAssist = findTopPlayer(model, PlayerStatCategory.TOP_ASSIST)
            if (topAssist != null) add(PlayerStatCategory.TOP_ASSIST to topAssist)
            val toughGuy = findTopPlayer(model, PlayerStatCategory.TOUGH_GUY)
            if (toughGuy != null) add(PlayerStatCategory.TOUGH_GUY to toughGuy)
        }
        binding.indicator.setCount(players.size)
        binding.pager.adapter = TeamPlayersPagerAdapter(
            binding.root.context,
            players,
            onPlayerClickListener
        )
        pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // position indexes players directly, the same list handed to the pager adapter, so
                // the pages and the pairs stay in the same order.
                onPageSelectedListener.invoke(players[position].second)
                binding.indicator.setSelection(position)
            }

            override fun onPageScrolled(s: Int, v: Float, i1: Int) {}

            override fun onPageScrollStateChanged(i: Int) {}
        }.also { binding.pager.addOnPageChangeListener(it) }
    }

    private fun findTopPlayer(
        item: TopPlayersItem,
        category: PlayerStatCategory
    ): RosterModel? {
        // Returns the first player in list order with a matching achievement, or null when none
        // has it.
        return item.players.find { it.achievementList.any { achievement -> achievement.type == category } }
    }
}
