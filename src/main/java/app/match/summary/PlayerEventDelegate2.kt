/*
 * Adapter delegate that claims every list position holding a PlayerEventEntity. For those
 * positions it inflates the live player event layout into a PlayerEventViewHolder that carries the
 * player click callback, then passes each claimed item to that holder's bind.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import match.event.PlayerEventEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import sports.model.StatisticPlayerEntity

class PlayerEventDelegate2(
    private val onPlayerClickListener: (StatisticPlayerEntity) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerEventViewHolder(
            parent.inflate(LayoutIds.item_match_summary_live_player_event),
            onPlayerClickListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlayerEventEntity
    }

    /**
     * Both casts rely on isForViewType having accepted this position and on onCreateViewHolder
     * having built the holder; payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PlayerEventViewHolder).bind(items[position] as PlayerEventEntity)
    }
}
