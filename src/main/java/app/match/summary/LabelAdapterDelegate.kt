/*
 * Adapter delegate for label rows. It claims positions holding a ResultViewHolder, inflates
 * LayoutIds.LABEL_ITEM into a LabelViewHolder and binds that object.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LabelAdapterDelegate: AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LabelViewHolder(parent.inflate(LayoutIds.LABEL_ITEM))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ResultViewHolder

    /**
     * Payloads are ignored, so each update rebinds the full label.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as LabelViewHolder).bind(items[position] as ResultViewHolder)
    }
}
