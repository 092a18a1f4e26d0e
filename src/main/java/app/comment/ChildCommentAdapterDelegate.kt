/*
 * Adapter delegate for ChildCommentModel entries that builds ChildCommentViewHolder rows. It holds
 * the reply, report, reaction, profile, moderation, edit, delete, copy, popup-menu, ownership and
 * URL callbacks and passes them positionally to each new holder, so their order must match the
 * holder constructor's parameter order. Binding just casts the item and calls bind on the holder.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2
import app.complaint.ComplaintType
import app.comments.CommentLayoutIds
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChildCommentAdapterDelegate(
    private val openChildListWithReplyListener: (ChildCommentModel) -> Unit,
    private val onReportListener: (ComplaintType, String, String) -> Unit,
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val isModeratorComment: () -> Boolean,
    private val onBanUser: (String) -> Unit,
    private val onEditComment: (CommentModel2) -> Unit,
    private val onDeleteComment: (CommentModel2) -> Unit,
    private val onCopyComment: (CommentModel2) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val onOpenUrl: (String) -> Unit

) :
    AdapterDelegate<List<Any>>() {

    /**
     * Every holder gets the same callback instances; checks such as isModeratorComment and
     * isUserContent are passed as functions and not called here, so creating a holder reads no
     * moderator or ownership state.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildCommentViewHolder(
            parent.inflate(CommentLayoutIds.itemCommentListChild),
            openChildListWithReplyListener,
            onReportListener,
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

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ChildCommentModel
    }

    /**
     * Payloads are ignored, so every bind, including a partial change notification, does a full
     * bind of the ChildCommentModel at that position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChildCommentViewHolder).bind(items[position] as ChildCommentModel)
    }
}
