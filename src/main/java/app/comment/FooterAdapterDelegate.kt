/*
 * Adapter delegate that shows the footer layout for each CommentPlaceholder entry in the list.
 * Null entries and other types are not claimed.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentPlaceholder
import app.comments.CommentLayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class FooterAdapterDelegate : AdapterDelegate<List<Any?>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FooterViewHolder(parent.inflate(CommentLayoutIds.FOOTER))

    override fun isForViewType(items: List<Any?>, position: Int): Boolean =
        items[position] is CommentPlaceholder

    /**
     * Left empty because the footer layout shows no per-item data, so there is nothing to update
     * on bind or with payloads.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
