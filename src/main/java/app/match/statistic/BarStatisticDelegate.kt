/*
 * Lets the statistics list draw MatchStatisticModel items as bar rows. The delegate claims any
 * position holding that model, inflates item_match_statistic into a BarStatisticViewHolder and
 * passes the model to its bind method.
 */
package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R

class BarStatisticDelegate: AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BarStatisticViewHolder(parent.inflate(R.layout.item_match_statistic))
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>) {
        (holder as BarStatisticViewHolder).bind(items[position] as MatchStatisticModel)
    }
}
