/*
 * Claims positions holding a PreviousMatchModel and shows each in a MatchesViewHolder inflated
 * from the PLAYER_MATCH layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.MatchesViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.PreviousMatchModel

/** A match the player played, in the matches tab. */
class EventAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchesViewHolder(parent.inflate(PlayerLayoutIds.PLAYER_MATCH))

    /**
     * Only the item's type decides; the position and neighbouring items play no part.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PreviousMatchModel

    /**
     * Payloads are not used, so a partial update redraws the full row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MatchesViewHolder).bind(items[position] as PreviousMatchModel)
    }
}
