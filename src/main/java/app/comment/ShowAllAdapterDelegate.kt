/*
 * Adapter delegate for CommentFooterPlaceholder entries. It inflates the show-all layout into a
 * ShowAllViewHolder that receives the click callback when it is created.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentFooterPlaceholder
import app.comments.CommentLayoutIds
import app.comments.CommentPreviewType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class ShowAllAdapterDelegate(
    private val clickActionListener: (CommentPreviewType) -> Unit
) : AdapterDelegate<List<Any?>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ShowAllViewHolder(parent.inflate(CommentLayoutIds.SHOW_ALL), clickActionListener)

    override fun isForViewType(items: List<Any?>, position: Int): Boolean =
        items[position] is CommentFooterPlaceholder

    /**
     * Binding does nothing. The holder sets its click handler once in init and reports a fixed
     * preview type, so the row does not depend on its position.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
