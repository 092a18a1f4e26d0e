/*
 * Displays CommentModel entries of a mixed List<Any> as comment rows, in a
 * ContentCommentViewHolder inflated from item_comment. The delegate holds eight callbacks and
 * passes all of them to each holder it creates, so opening content, reporting, reactions, copying,
 * opening and closing the popup menu and URL taps are all handled outside the row. isForViewType
 * matches on CommentModel, and onBindViewHolder relies on that match for its casts.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ContentCommentViewHolder
import app.comment.CommentCopyModel
import app.complaint.ComplaintType
import base.ObservableModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentDelegate(
    private val openContentListener: (ObservableModel, Boolean) -> Unit,
    private val openContentParentListener: (String, ObjectType) -> Unit,
    private val onReportListener: (ComplaintType, String, String) -> Unit,
    private val onAddReactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onCopyComment: (CommentCopyModel) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Runs only when the RecyclerView needs a new view. The callbacks are captured here, so the
     * same lambdas serve every later bind of that recycled holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ContentCommentViewHolder(
            parent.inflate(R.layout.item_comment),
            openContentListener,
            openContentParentListener,
            onReportListener,
            onAddReactionListener,
            onCopyComment,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            onOpenUrl
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ContentCommentViewHolder).bind(items[position] as CommentModel)
    }
}
