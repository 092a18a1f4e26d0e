/*
 * Lets an AdapterDelegates adapter show possession rows. It claims only positions whose item is a
 * MatchStatisticPossessionModel, inflates the progress layout into a
 * MatchStatisticPossessionViewHolder and passes that model to the holder's bind.
 */
package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchStatisticPossessionDelegate : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return MatchStatisticPossessionViewHolder(parent.inflate(LayoutIds.MATCH_PROGRESS))
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {

        return items[position] is MatchStatisticPossessionModel
    }

    /**
     * Both casts hold because the adapter calls this only for positions this delegate accepted,
     * using holders it created. Payloads are ignored, so every call rebinds the whole row.
     */
    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        (holder as MatchStatisticPossessionViewHolder).bind(items[position] as MatchStatisticPossessionModel)
    }
}
