/*
 * Matches SeasonDateModel positions and draws them through a PlayerSeasonDateViewHolder on the
 * SEASON_DATE layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerSeasonDateViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.SeasonDateModel

/** The season header of the career list. */
class GameAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerSeasonDateViewHolder(parent.inflate(PlayerLayoutIds.SEASON_DATE))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SeasonDateModel

    /**
     * The unchecked casts hold because the manager binds this delegate's holder only at positions
     * isForViewType accepted; payloads are ignored.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerSeasonDateViewHolder).bind(items[position] as SeasonDateModel)
    }
}
