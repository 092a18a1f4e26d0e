/*
 * Supplies the adapter row for MatchModel2 items that have not started, inflating
 * item_match_list_future and handing the bind to FutureMatchViewHolder. The row-click and
 * betting-click callbacks go straight into each holder. onShowBettingListener is called from here,
 * not from the holder, when a row that holds a live match is attached to the window.
 */
package app.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import matchstatus.MatchStatus

class FutureMatchDelegate(
    private val clickListener: (MatchModel2) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchViewHolder(parent.inflate(R.layout.item_match_list_future), clickListener, onClickBettingListener)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FutureMatchViewHolder) {
            // RecyclerView binds a holder before attaching it, so the lateinit item is normally
            // set by the time this check reads it.
            if(holder.item.isLive) {
                onShowBettingListener(holder.item.status)
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Any other item, including a MatchModel2 with a different status, returns false here, so
        // a different delegate in the same adapter takes it.
        return items[position] is MatchModel2 && (items[position] as MatchModel2).status == MatchStatus.NOT_STARTED
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) = (holder as FutureMatchViewHolder).bind(items[position] as MatchModel2)
}
