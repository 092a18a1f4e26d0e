/*
 * Adapter delegate that shows PostReactionPanelModel entries of a mixed item list as
 * PostReactionPanelHolder rows. isForViewType claims a position by its model type. Each created
 * holder inflates item_post_reaction_panel and gets the reaction and comment-list callbacks, and
 * every bind passes the model on.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.R
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentDelegate(
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onOpenCommentList: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder = PostReactionPanelHolder(
        parent.inflate(R.layout.item_post_reaction_panel),
        reactionListener,
        onOpenCommentList
    )

    override fun isForViewType(
        items: List<Any>, position: Int
    ): Boolean = items[position] is PostReactionPanelModel

    /**
     * Both casts rely on isForViewType having matched this position first; payloads are ignored,
     * so a partial update rebinds the whole model.
     */
    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as PostReactionPanelHolder).bind(
            items[position] as PostReactionPanelModel
        )
    }
}
