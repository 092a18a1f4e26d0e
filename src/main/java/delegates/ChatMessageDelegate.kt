/*
 * Renders ChatMessageItem entries of a mixed List<Any> as reaction comment rows. isForViewType
 * selects positions that hold a ChatMessageItem. onCreateViewHolder inflates item_reaction_comment
 * into a ReactionCommentViewHolder and hands it the four callbacks, so opening content or its
 * parent, adding reactions and URL taps go back to whoever built the delegate. onBindViewHolder
 * then binds the cast item.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatMessageItem
import app.chat.ui.ReactionCommentViewHolder
import base.ObservableModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChatMessageDelegate(
    private val openContentListener: (ObservableModel, Boolean) -> Unit,
    private val openContentParentListener: (String, ObjectType) -> Unit,
    private val onAddReactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReactionCommentViewHolder(
            parent.inflate(R.layout.item_reaction_comment),
            openContentListener,
            openContentParentListener,
            onAddReactionListener,
            onOpenUrl
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatMessageItem

    /**
     * Payloads are not read, so any change notification rebinds the whole item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ReactionCommentViewHolder).bind(items[position] as ChatMessageItem)
    }
}
