/*
 * Adapter delegate that shows the separator layout for each Comment entry, with nothing bound from
 * the item.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.Comment
import app.comments.CommentLayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class SeparatorAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeparatorViewHolder(parent.inflate(CommentLayoutIds.SEPARATOR))

    /**
     * Any entry of type Comment gets a separator row here, not comment content. An item of this
     * type never reaches the comment delegates through this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is Comment

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
