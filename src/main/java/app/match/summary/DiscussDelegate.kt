package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sports.model.SummaryChatMessageEntity
import etalon.sports.ru.extension.inflate
import o9.d_2
import app.match.LayoutIds

class DiscussDelegate(
    private val discussListener: () -> Unit,
) : d_2<List<Any>>() {

    /**
     * Claims only rows holding a chat message entity.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryChatMessageEntity
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatMessageViewHolder(
            parent.inflate(LayoutIds.itemMatchSummaryTeaserChatMessage),
            discussListener
        )
    }

    /**
     * Payloads are ignored, so every rebind goes through the animated path.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ChatMessageViewHolder).bindWithAnimation(items[position] as SummaryChatMessageEntity)
    }
}
