/*
 * Shows per-year match counts in a horizontal, reverse-laid-out list. updateStats adds up matches
 * over every team and season of each year, reverses the list, keeps the year with the most
 * matches, and fills the adapter. The list height comes from one measured item bound with that
 * year, and it is computed on first use only.
 */
package app.player.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.StatYearModel
import model.VideoItem
import adapter.HeaderItemsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ItemPlayerSummaryStatMatchesListBinding
import etalon.sports.ru.player.domain.model.StatByYearTeamModel

class PlayerStatSingleHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerSummaryStatMatchesListBinding.bind(it.itemView)
    }

    private val adapter by lazy {
        HeaderItemsAdapter()
    }

    private var bestMatch: StatYearModel? = null

    // Height of a single item measured with the best year bound, so the list fits its tallest entry
    private val listHeight by lazy {
        val layout = LayoutInflater.from(view.context).inflate(R.layout.item_matches_stat, null, false)
        bestMatch?.let {
            MatchesStatHolder(layout).bind(it)
        }
        // Measuring with zero specs (UNSPECIFIED) gives the item's natural height. With no years,
        // bestMatch is null and the item is measured empty.
        layout.measure(0, 0)
        layout.measuredHeight
    }

    private fun updateStats(list: List<StatByYearTeamModel>) {
        // Two teams with seasons of 10, 5 and 3 matches give that year 18.
        val yearWithMatchesStatList = list.map { yearTotal ->
            yearTotal.yearTeams.sumOf {
                it.seasons.sumOf { sea ->
                    sea.matches
                }
            }.let { totalMatches ->
                StatYearModel(yearTotal.year, totalMatches)
            }
        }.also { l ->
            (l as MutableList).reverse()
        }
        // Ties keep the first year reached in the reversed list. An empty list leaves bestMatch
        // null.
        bestMatch = yearWithMatchesStatList.maxByOrNull {
            it.matches
        }
        adapter.setItems(yearWithMatchesStatList)
    }

    fun bind(model: VideoItem) {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = this@PlayerStatSingleHolder.adapter
            updateStats(model.stats)

            val param = layoutParams
            // Later binds keep the height from the first bind, because listHeight is lazy.
            param.height = listHeight
            layoutParams = param
        }
    }
}
