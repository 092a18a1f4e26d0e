/*
 * Shows every ModeratorCommentItem in a mixed list with a ModeratorCommentViewHolder over the
 * moderator comment layout. The three callbacks, onOpenProfileListener, onSendQuestionNews and
 * onAnalyticEvent, go to the holder once when it is created. Binding passes only the item.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ModeratorCommentItem
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class QuestionNewsAdapterDelegate(
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendQuestionNews: (String) -> Unit,
    private val onAnalyticEvent: (Map<String, Any>) -> Unit,

    ) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ModeratorCommentViewHolder(
            parent.inflate(RLayout.item_moderator_comment),
            onOpenProfileListener,
            onSendQuestionNews,
            onAnalyticEvent
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is ModeratorCommentItem)
    }

    /**
     * The casts rely on isForViewType having accepted this position, so that the holder type and
     * the item type match.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ModeratorCommentViewHolder).bind(items[position] as ModeratorCommentItem)
    }
}
