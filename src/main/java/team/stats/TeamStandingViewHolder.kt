/*
 * Row holding a paged carousel of tournament standings, with a page indicator and a
 * see-full-standing button. bind stores the StandingsPageItem, builds a StandingPagerAdapter over
 * its items and swaps in a new page-change listener. It keeps a reference to that listener so a
 * later bind removes the old one before adding the next. Both the page listener and the button
 * turn the pager's realItem into an entry of the bound list and pass that CurrentTournamentsModel
 * to their callbacks.
 */
package team.stats

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.model.CurrentTournamentsModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.team.databinding.ItemStandingBinding
import etalon.sports.ru.team.databinding.ItemTeamStandingListBinding
import standing.StandingPagerAdapter

class TeamStandingViewHolder(
    view: View,
    private val onPageSelectedListener: (CurrentTournamentsModel) -> Unit,
    private val onClickSeeFullStandingListener: (CurrentTournamentsModel) -> Unit
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

    private val binding: ItemTeamStandingListBinding by viewBinding(ItemTeamStandingListBinding::bind)
    /**
     * Set in bind and read by the click handler, so the holder must be bound before the button is
     * tapped.
     */
    private lateinit var item: StandingsPageItem

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        binding.seeFullStanding.setOnClickListener(::onSeeFullStandingClick)
    }

    private fun onSeeFullStandingClick(view: View) {
        // Indexes the bound list with the pager's realItem rather than with a raw page position.
        onClickSeeFullStandingListener.invoke(item.items[binding.pager.realItem])
    }

    fun bind(model: StandingsPageItem) {
        item = model
        binding.indicator.setCount(model.items.size)
        val pagerAdapter =
            StandingPagerAdapter(
                binding.root.context,
                model.items
            )
        binding.pager.adapter = pagerAdapter
        // Removes the previous bind's listener so a recycled holder does not report each page
        // change twice.
        pageChangeListener?.let(binding.pager::removeOnPageChangeListener)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The position argument is not used; realItem indexes both the adapter list and
                // the indicator.
                val referentPosition = binding.pager.realItem
                val selectedTournament = pagerAdapter.items[referentPosition]
                binding.indicator.setSelection(referentPosition)
                onPageSelectedListener.invoke(selectedTournament)
                (0 until binding.pager.childCount).forEach { currentPosition ->
                    val standingBinding =
                        ItemStandingBinding.bind(binding.pager.getChildAt(currentPosition))
                    // The shadow stays hidden only when the page's tag matches the selected season
                    with(standingBinding.shadow) {
                        // When currentSeason or its name is null, Kotlin's nullable hashCode
                        // returns 0, so only a page tagged 0 hides its shadow.
                        visibility = if (standingBinding.root.tag != selectedTournament.currentSeason?.name.hashCode())
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }
            }

            override fun onPageScrolled(s: Int, v: Float, i1: Int) {}

            override fun onPageScrollStateChanged(i: Int) {}
        }.also { pageChangeListener = it })
    }
}
