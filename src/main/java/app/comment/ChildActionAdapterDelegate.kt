/*
 * Adapter delegate that renders each CommentPosition entry of a mixed item list as a row built by
 * ChildActionViewHolder, handing it the callback that opens a child comment list.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2
import app.comment2.CommentPosition
import app.comments.CommentLayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChildActionAdapterDelegate(
    private val openChildListListener: (CommentModel2, Boolean) -> Unit,

    ) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildActionViewHolder(
            parent.inflate(CommentLayoutIds.itemCommentListChildAction),
            openChildListListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentPosition
    }

    /**
     * Payloads are ignored, so partial updates trigger a full rebind; the casts hold because
     * isForViewType only claims CommentPosition items.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChildActionViewHolder).bind(items[position] as CommentPosition)
    }

}
