/*
 * Matches SeasonTournamentModel positions and renders each through a SeasonTournamentViewHolder on
 * the SEASON_TOURNAMENT layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.SeasonTournamentViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.SeasonTournamentModel

/** One tournament's figures in the career list. */
class StatAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeasonTournamentViewHolder(parent.inflate(PlayerLayoutIds.SEASON_TOURNAMENT))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SeasonTournamentModel

    /**
     * The casts depend on the manager giving this delegate's holders only the positions it
     * accepted; payloads play no part.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SeasonTournamentViewHolder).bind(items[position] as SeasonTournamentModel)
    }
}
