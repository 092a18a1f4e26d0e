/*
 * Adapter delegate that shows a static separator row for every item that is a PopupMenu2, using a
 * PlaceholderViewHolder.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.LayoutIds

class SeparatorDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PopupMenu2
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent.inflate(LayoutIds.itemMatchSummarySeparator))
    }

    /**
     * The separator layout has nothing to fill, so binding does nothing and payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
