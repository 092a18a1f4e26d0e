/*
 * Adapter delegate that claims every SummaryChatMessageEntity item, inflates a
 * ChatMessageViewHolder wired to discussListener, and binds each item through bindWithAnimation.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sports.model.SummaryChatMessageEntity
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.LayoutIds

class DiscussDelegate(
    private val discussListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryChatMessageEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatMessageViewHolder(
            parent.inflate(LayoutIds.itemMatchSummaryTeaserChatMessage),
            discussListener
        )
    }

    /**
     * Payloads are ignored, and every bind, the first included, goes through bindWithAnimation, so
     * a bind that arrives while the holder is still animating is dropped.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChatMessageViewHolder).bindWithAnimation(items[position] as SummaryChatMessageEntity)
    }
}
