/*
 * Routes score change events to the player event layout and passes player clicks up to the
 * adapter's listener.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import match.event.EventScoreChangeEntity as ScoreChangeEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import sports.model.StatisticPlayerEntity

class PlayerEventDelegate(private val onPlayerClickListener: (StatisticPlayerEntity) -> Unit) : AdapterDelegate<List<Any>>() {
    // Whether the item at [position] belongs to this delegate.
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // EventScoreChangeEntity is imported under the alias ScoreChangeEntity, and matching is on
        // type alone.
        return items[position] is ScoreChangeEntity
    }

    // Creates the view holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view holder's callback may deliver null; the let drops that case so the listener
        // only ever receives a player.
        return ScoreEventViewHolder(parent.inflate(LayoutIds.item_match_summary_player_event)) { it?.let(onPlayerClickListener) }
    }

    // Binds the item at [position].
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ScoreEventViewHolder).bind(items[position] as ScoreChangeEntity)
    }
}
