/*
 * Binds PreviousMatchModel items to a PreviousSummaryHolder inflated from SUMMARY_PREVIOUS, chosen
 * for a position when isForViewType sees that type.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PreviousSummaryHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.PreviousMatchModel

/** The player's last match in the info tab. */
class ScoreAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreviousSummaryHolder(parent.inflate(PlayerLayoutIds.SUMMARY_PREVIOUS))

    /**
     * EventAdapter accepts the same PreviousMatchModel type with another holder.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PreviousMatchModel

    /**
     * Payloads are unused; every bind passes the full item.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PreviousSummaryHolder).bind(items[position] as PreviousMatchModel)
    }
}
