package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate

class ShowLastAdapter(
    private val onShowLastListener: () -> Unit
) : o9.d_2<List<Any>>() {
    /**
     * Never reset, so the callback fires at most once per adapter instance, even if the list is
     * replaced.
     */
    private var shownLast: Boolean = false

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadToHeadViewHolder(parent.inflate(LayoutIds.item_head_to_head_list))
    }

    // Notifies the listener only once, when the last item is attached
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        holder.let {
            // model is read here, so the holder must have been bound first; an uninitialized model
            // throws.
            if (it is HeadToHeadViewHolder && !shownLast && it.model.isLast) {
                shownLast = true
                onShowLastListener()
            }
        }
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is HeadToHeadListModel
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as HeadToHeadViewHolder).bind(items[position] as HeadToHeadListModel)
    }
}
