/*
 * Lets the statistics list draw MatchStatisticImportantModel items as highlighted value rows. The
 * delegate claims positions that hold that model and inflates item_match_statistic_important into
 * a MatchStatisticImportantViewHolder. Binding then passes the model to the holder.
 */
package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R

class ValueStatisticDelegate: AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticImportantModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchStatisticImportantViewHolder(
            parent.inflate(R.layout.item_match_statistic_important)
        )
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchStatisticImportantViewHolder)
            .bind(items[position] as MatchStatisticImportantModel)
    }
}
