/*
 * Adapter delegate that renders HeadToHeadListModel rows with HeadToHeadViewHolder and notifies a
 * listener when the row flagged isLast comes on screen.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate

class ShowLastAdapter(
    private val onShowLastListener: () -> Unit
) : AdapterDelegate<List<Any>>() {
    /**
     * Nothing resets this flag, so the listener fires at most once per adapter instance, even if
     * the last row attaches again or a new list is shown.
     */
    private var shownLast: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadToHeadViewHolder(parent.inflate(LayoutIds.item_head_to_head_list))
    }

    // Notifies the listener only once, when the last item is attached
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.let {
            if (it is HeadToHeadViewHolder && !shownLast && it.model.isLast) {
                shownLast = true
                onShowLastListener()
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HeadToHeadListModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as HeadToHeadViewHolder).bind(items[position] as HeadToHeadListModel)
    }
}
