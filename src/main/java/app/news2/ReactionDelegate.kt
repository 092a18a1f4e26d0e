/*
 * Adapter delegate that turns NewsStatusModel entries of a mixed item list into NewsStatusHolder
 * rows inflated from item_news_status. It claims positions by model type. It hands each holder
 * three callbacks: reactions, sharing and opening the comment list. All user actions on a status
 * row leave through these callbacks.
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

class ReactionDelegate(
    private val reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onShareListener: (String, String?, String?) -> Unit,
    private val onOpenCommentList: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsStatusHolder(
            parent.inflate(R.layout.item_news_status),
            reactionListener,
            onShareListener,
            onOpenCommentList
        )

    override fun isForViewType(
        items: List<Any>, position: Int
    ): Boolean = items[position] is NewsStatusModel

    /**
     * The holder and item casts are safe only after isForViewType matched this position; payloads
     * are ignored, so updates rebind the whole status model.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as NewsStatusHolder).bind(
            items[position] as NewsStatusModel
        )
    }
}
