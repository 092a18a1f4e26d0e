/*
 * Supplies the row type for top-level comments in a delegation-based RecyclerView adapter.
 * isForViewType claims each position holding a CommentModel. onCreateViewHolder inflates the
 * comment layout into a ParentChildCommentViewHolder that receives every callback, and
 * onBindViewHolder hands the item to that holder's bind. The delegate keeps no list state of its
 * own; it only forwards the callbacks.
 */
package app.comments.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import app.comments.CommentLayoutIds
import app.comment2.CommentModel2
import app.complaint.ComplaintType
import feedback.ActionType
import feedback.ReactionType

/**
 * All fourteen callbacks are stored only to be passed, in this order, to each new view holder. The
 * two moderator checks are functions, so the holder gets a current answer whenever it calls them.
 */
class CommentDelegate(
    private val onFocusReplyThreadCommentListener: (String)->Unit,
    private val reportListener: (ComplaintType, String, String)->Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String)->Unit,
    private val isModeratorComment: ()->Boolean,
    private val onBanUser: (String) -> Unit,
    private val onEditComment: (CommentModel2)->Unit,
    private val onDeleteComment: (CommentModel2)->Unit,
    private val onCopyComment: (CommentModel2) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParentChildCommentViewHolder(
            parent.inflate(CommentLayoutIds.itemComment),
            onFocusReplyThreadCommentListener,
            reportListener,
            reactionListener,
            onOpenProfileListener,
            isModeratorComment,
            onBanUser,
            onEditComment,
            onDeleteComment,
            onCopyComment,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            isUserContent,
            isModeratorNews,
            onOpenUrl
        )
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean = items[position] is CommentModel

    /**
     * Payloads are ignored, so a partial update rebinds the whole row. Both casts rely on the
     * delegate manager routing here only holders built by onCreateViewHolder, for positions
     * accepted by isForViewType.
     */
    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ParentChildCommentViewHolder).bind(items[position] as CommentModel)
    }
}
