/*
 * Routes every BasicEventEntity row to the live assistant event layout, where the view holder
 * turns the entity's text into a formatted line.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import match.event.BasicEventEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LiveAssistantEventDelegate : AdapterDelegate<List<Any>>() {

    // Whether the item at [position] belongs to this delegate.
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The check is on type alone, so any subtype of BasicEventEntity matches as well.
        return items[position] is BasicEventEntity
    }

    // Creates the view holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveAssistantEventViewHolder(parent.inflate(LayoutIds.item_match_summary_live_assistant_event))
    }

    // Binds the item at [position].
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LiveAssistantEventViewHolder).bind(items[position] as BasicEventEntity)
    }
}
