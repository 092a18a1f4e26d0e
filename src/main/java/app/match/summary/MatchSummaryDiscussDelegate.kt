/*
 * Adapter delegate for list items that are Repository instances: it inflates the discuss layout
 * into a DiscussViewHolder and binds the item to it. The casts in onBindViewHolder depend on
 * isForViewType having matched the same position first.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The callback goes to each holder once, at creation, so every holder built by this delegate
 * shares the same listener instance.
 */
class MatchSummaryDiscussDelegate(
    private val discussListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Repository
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DiscussViewHolder(
            parent.inflate(LayoutIds.MATCH_SUMMARY_DISCUSS),
            discussListener
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DiscussViewHolder).bind(items[position] as Repository)
    }
}
