/*
 * Claims match rows whose status is CANCELLED and shows them with the cancelled-match layout. Each
 * row gets a CanceledViewHolder carrying the click and betting listeners, and bind fills it with
 * the MatchModel2 at that position. When a row reaches the window, the betting-shown listener
 * fires if its item is live.
 */
package app.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import app.peltavio.MatchModel2
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CancelledMatchDelegate(
    private val clickListener: (MatchModel2) -> Unit,
    private val bettingClickListener: (String, MatchStatus) -> Unit,
    private val showBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CanceledViewHolder(
            parent.inflate(LayoutIds.matchCancelledItem),
            clickListener,
            bettingClickListener
        )
    }

    /**
     * Only MatchModel2 items with CANCELLED status match, and any other item is left to the other
     * delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let {
            it is MatchModel2 && it.status == MatchStatus.CANCELLED
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CanceledViewHolder) {
            if (holder.item.isLive) {
                showBettingListener(holder.item.status)
            }
        }
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts rely on isForViewType having routed only CANCELLED MatchModel2 items to this
        // holder type.
        holder as CanceledViewHolder
        holder.bind(items[position] as MatchModel2)
    }
}
