/*
 * Supplies the recycler adapter with rows for CommentListChildReplyModel entries in a mixed
 * List<Any>. It inflates the child-reply layout into a ChildReplyViewHolder, passes that holder
 * the listener it was given, and hands it the matching model on each bind.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2 as CommentItem
import app.comment2.CommentListChildReplyModel
import app.comments.CommentLayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChildCommentDelegate(
    private val openChildListListener: (CommentItem, Boolean) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChildReplyViewHolder(
            view = parent.inflate(
                CommentLayoutIds.itemChildReply,
            ),
            openChildListListener = openChildListListener,
        )

    /**
     * Claims a position only when its element is a CommentListChildReplyModel. The casts in
     * onBindViewHolder depend on this check having picked this delegate.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean = items[position] is CommentListChildReplyModel

    /**
     * Ignores payloads, so a partial update rebinds the whole model.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>,
    ) = (holder as ChildReplyViewHolder).bind(
        items[position] as CommentListChildReplyModel,
    )
}
