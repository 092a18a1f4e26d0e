/*
 * Adapter delegate that claims list positions holding a CommentModel, inflates the comment layout
 * into a ParentCommentViewHolder, and binds the item at that position. It keeps no state of its
 * own. It passes its fourteen lambdas to every holder it creates, so the adapter's owner decides
 * what each click, menu entry and permission check does.
 */
package app.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2
import app.comments.CommentLayoutIds
import app.complaint.ComplaintType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType

/**
 * Every listener is stored only to be handed on. The same instances are shared by all holders this
 * delegate creates.
 */
internal class CommentAdapterDelegate(
    private val openChildListListener: (CommentModel2, Boolean) -> Unit,
    private val reportListener: (ComplaintType, String, String) -> Unit,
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
) : AdapterDelegate<List<Any>>() {

    /**
     * Called once per recycled view, not once per item, so per-item data must arrive through bind.
     * Arguments are positional, so their order here must match the holder's constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ParentCommentViewHolder(
            parent.inflate(CommentLayoutIds.COMMENT),
            openChildListListener,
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

    /**
     * Only CommentModel entries are claimed. Other item types in the mixed list are left to other
     * delegates registered with the same adapter.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CommentModel

    /**
     * Payloads are ignored, so a partial update rebinds the whole comment. Both casts rely on
     * isForViewType having matched this position and on onCreateViewHolder having built the
     * holder.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ParentCommentViewHolder).bind(items[position] as CommentModel)
    }
}
