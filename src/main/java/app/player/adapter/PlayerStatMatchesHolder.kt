/*
 * Shows per-year goal and assist totals in a horizontal, reverse-laid-out list. bind attaches the
 * adapter, then updateStats adds up every team's seasons for each year, reverses the list,
 * remembers the year with the highest goals plus assists, and hands the items to the adapter. The
 * list height is then read from listHeight. That value is measured from one item bound with that
 * best year, and it is computed only once per holder.
 */
package app.player.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.MediaItem
import model.StatYearGoalsAssistsModel
import adapter.FooterItemsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ItemPlayerSummaryStatMatchesListBinding
import etalon.sports.ru.player.domain.model.StatByYearTeamModel

class PlayerStatMatchesHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerSummaryStatMatchesListBinding.bind(it.itemView)
    }

    private val adapter by lazy {
        FooterItemsAdapter()
    }

    private var bestMatch: StatYearGoalsAssistsModel? = null

    // Height of a single item measured with the best year bound, so the list fits its tallest entry
    private val listHeight by lazy {
        val layout = LayoutInflater.from(view.context).inflate(R.layout.item_goals_assists_stat, null, false)
        bestMatch?.let {
            GoalsAssistsStatHolder(layout).bind(it)
        }
        // Zero is the UNSPECIFIED measure spec with no size, so the inflated item reports its
        // natural height. If bestMatch is null (no years), the item is measured unbound.
        layout.measure(0, 0)
        layout.measuredHeight
    }

    private fun updateStats(list: List<StatByYearTeamModel>) {
        // Each year adds goals and assists across all its teams and seasons. Two seasons with 2
        // and 3 goals and 1 and 0 assists give goals 5 and assists 1.
        val goalsAssistsYearList = list.map { yearTotal ->
            (yearTotal.yearTeams.sumOf {
                it.seasons.sumOf { sea ->
                    sea.goals
                }
            } to yearTotal.yearTeams.sumOf {
                it.seasons.sumOf { sea ->
                    sea.assists
                }
            }).let { (goals, assists) ->
                StatYearGoalsAssistsModel(
                    yearTotal.year,
                    goals,
                    assists
                )
            }
        }.also { l ->
            (l as MutableList).reverse()
        }
        // maxByOrNull returns the first year with the largest sum, or null for an empty list. With
        // sums 4, 6, 6, the earlier 6 wins.
        bestMatch = goalsAssistsYearList.maxByOrNull {
            it.assists + it.goals
        }
        adapter.setItems(goalsAssistsYearList)
    }

    fun bind(model: MediaItem) {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = this@PlayerStatMatchesHolder.adapter
            updateStats(model.stats)
            val param = layoutParams
            // listHeight is lazy, so the first bind's best year fixes the height, and later binds
            // reuse it.
            param.height = listHeight
            layoutParams = param
        }
        viewBinding.dividerBottom.visibility = View.GONE
    }
}
