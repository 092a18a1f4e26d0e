/*
 * Builds and binds the date rows of a RecyclerView list through the adapter-delegates library. One
 * selected index, row width and click callback are handed to every view holder it creates, and
 * binding passes the date at the given position to that holder.
 */
package datepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DateAdapterDelegate(
    private val selectedPosition: Int,
    private val itemWidth: Int,
    private val changeDateListener: (Int) -> Unit
) : AdapterDelegate<List<Date>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DateViewHolder.create(parent)
        return DateViewHolder(
            binding,
            selectedPosition,
            itemWidth = itemWidth,
            changeDateListener = changeDateListener
        )
    }

    /**
     * items[position] is typed Date, so this check is true for every position and this delegate
     * claims all rows.
     */
    override fun isForViewType(items: List<Date>, position: Int): Boolean =
        items[position] is Date

    override fun onBindViewHolder(
        items: List<Date>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as DateViewHolder).apply {
            items[position].let { item ->
                bind(item)
            }
        }
    }

}
