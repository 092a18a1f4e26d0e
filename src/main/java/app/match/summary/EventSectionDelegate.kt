package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * One row per MatchSummaryScoreEventModel, laying out all of its score events in two columns.
 */
class EventSectionDelegate : AdapterDelegate<List<Any>>() {
    // Whether the item at [position] belongs to this delegate.
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // This is a type check only. The model's contents do not affect selection.
        return items[position] is MatchSummaryScoreEventModel
    }

    // Creates the view holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EventSectionViewHolder(parent.inflate(LayoutIds.item_match_summary_event))
    }

    // Binds the item at [position].
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as EventSectionViewHolder).bind(items[position] as MatchSummaryScoreEventModel)
    }
}
