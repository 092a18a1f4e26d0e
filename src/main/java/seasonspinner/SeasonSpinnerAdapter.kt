/*
 * Backs the season picker. The adapter's list is replaced whole by setItems and read by position
 * in getView.
 */
package seasonspinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import model.statistic.StatisticTeamSeasonModel

/** The season picker's rows, each a text view inflated from [layoutRes] showing a season's name. */
class SeasonSpinnerAdapter(private val layoutRes: Int) : BaseAdapter() {

    private val items = ArrayList<StatisticTeamSeasonModel>()

    /**
     * Copies the given list, so later changes to the caller's list don't reach the picker until
     * setItems runs again.
     */
    fun setItems(seasons: List<StatisticTeamSeasonModel>) {
        items.clear()
        items.addAll(seasons)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): StatisticTeamSeasonModel = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row. layoutRes must inflate a TextView at its root, or the cast
        // throws.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        (view as TextView).text = items[position].name
        return view
    }
}
