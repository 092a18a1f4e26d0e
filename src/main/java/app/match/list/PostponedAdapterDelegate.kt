/*
 * Routes list entries that are a MatchModel2 with POSTPONED status to PostponedViewHolder rows
 * inflated from item_match_list_postponed, passing the two click callbacks through. Each time such
 * a row is attached to the window and its match is live, onShowBettingListener gets the match
 * status, so it can fire again whenever the row scrolls back into view.
 */
package app.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import app.peltavio.MatchModel2
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PostponedAdapterDelegate(
    private val clickListener: (MatchModel2) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PostponedViewHolder(
            parent.inflate(LayoutIds.item_match_list_postponed), clickListener, onClickBettingListener
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PostponedViewHolder) {
            // Reads holder.item, so bind must already have run; RecyclerView binds a row before
            // attaching it.
            if (holder.item.isLive) {
                onShowBettingListener(holder.item.status)
            }
        }
    }

    /**
     * Only the status is checked; every other entry is left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchModel2 && (items[position] as MatchModel2).status == MatchStatus.POSTPONED

    /**
     * payloads are ignored, so every bind, partial or full, redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as PostponedViewHolder).bind(items[position] as MatchModel2)
    }
}
