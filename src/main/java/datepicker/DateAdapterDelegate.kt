package datepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import o9.d_2

class DateAdapterDelegate(
    private val selectedPosition: Int,
    private val itemWidth: Int,
    private val changeDateListener: (Int) -> Unit
) : d_2<List<Date>>() {

    /**
     * Every holder gets this delegate's fixed selected position, width and listener.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DateViewHolder.create(parent)
        return DateViewHolder(
            binding,
            selectedPosition,
            itemWidth = itemWidth,
            changeDateListener = changeDateListener
        )
    }

    /**
     * items is a List<Date>, so this holds for any in-range position.
     */
    override fun a(items: List<Date>, position: Int): Boolean =
        items[position] is Date

    override fun b(
        items: List<Date>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as DateViewHolder).apply {
            // payloads are not used; each bind resets colours and texts in full.
            items[position].let { item ->
                bind(item)
            }
        }
    }

}
