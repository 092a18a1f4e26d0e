/*
 * Adapter delegate that claims every list position holding a DeveloperUiItem and shows it as the
 * developer reset row, inflating item_developer_reset into a ResetViewHolder.
 */
package app.developer.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import devmenu.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DeveloperItemAdapter : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is DeveloperUiItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ResetViewHolder(parent.inflate(R.layout.item_developer_reset))

    /**
     * Nothing changes per position, so binding does no work; the holder attaches its click
     * listener once, when it is created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
