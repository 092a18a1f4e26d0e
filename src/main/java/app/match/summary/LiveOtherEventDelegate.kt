/*
 * Adapter delegate for items that are EventValue instances; it creates a LiveOtherEventViewHolder
 * per row and hands each item to its bind.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import match.event.EventValue
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.LayoutIds

class LiveOtherEventDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EventValue
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveOtherEventViewHolder(parent.inflate(LayoutIds.itemMatchSummaryLiveOtherEvent))
    }

    /**
     * Payloads are ignored; the cast to EventValue relies on isForViewType having matched this
     * position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LiveOtherEventViewHolder).bind(items[position] as EventValue)
    }
}
