package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import match.event.EventValue
import o9.d_2
import app.match.LayoutIds

class LiveOtherEventDelegate : d_2<List<Any>>() {

    override fun a(items: List<Any>, position: Int): Boolean {
        // Claims every EventValue row. The holder then picks the layout content by subtype.
        return items[position] is EventValue
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveOtherEventViewHolder(parent.inflate(LayoutIds.itemMatchSummaryLiveOtherEvent))
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LiveOtherEventViewHolder).bind(items[position] as EventValue)
    }
}
