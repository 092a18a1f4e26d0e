/*
 * Adapter delegate that claims every list position holding an Item and renders it with a
 * NewsViewHolder inflated from the news list layout. The six constructor callbacks are passed
 * unchanged to each holder it creates. Binding casts the item and the holder back to their
 * concrete types, which relies on isForViewType having chosen this delegate.
 */
package news.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentPreviewType
import app.model2.Item
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.news.R
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class NewsAdapter(
    private val onBrowseListener: (String) -> Unit,
    private val onClickListener: (item: Item) -> Unit,
    private val onCommentListener: (objectType: ObjectType, objectId: String, previewType: CommentPreviewType) -> Unit,
    private val reactionListener: (actionType: ActionType, objectType: ObjectType, objectId: String, reactionType: ReactionType, reactionPos: Int) -> Unit,
    private val onPollListener: (objectId: String, pollStatus: String, reactionPos: String, tileGuid: String) -> Unit,
    private val onShareListener: (objectId: String, title: String, url: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder's parameters put the poll listener before the comment listener, so the
        // arguments are not in constructor order.
        return NewsViewHolder(
            parent.inflate(R.layout.item_news_list),
            onBrowseListener,
            onClickListener,
            onPollListener,
            onCommentListener,
            reactionListener,
            onShareListener
        )
    }

    /**
     * Payloads are ignored, so every bind, including a partial update, fully rebinds the row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payLoads: List<Any>) {
        val transfer = items[position] as Item
        (holder as NewsViewHolder).bind(transfer)
    }
}
