/*
 * Shows SeasonTotalModel entries with a PlayerCareerTotalViewHolder on the CAREER_TOTAL layout,
 * chosen per position by the manager through isForViewType.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerCareerTotalViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.SeasonTotalModel

/** A team's season totals in the career list. */
class PlayerAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerCareerTotalViewHolder(parent.inflate(PlayerLayoutIds.CAREER_TOTAL))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SeasonTotalModel

    /**
     * The casts depend on that pairing of holder and position; payloads are ignored and the full
     * item is bound.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerCareerTotalViewHolder).bind(items[position] as SeasonTotalModel)
    }
}
