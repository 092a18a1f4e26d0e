/*
 * Adapter delegate for match rows whose status is LIVE. It builds a LiveMatchViewHolder with the
 * three click callbacks and rebinds the whole row on every bind, ignoring payloads.
 */
package app.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import app.peltavio.MatchModel2
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LiveMatchesAdapter(
    private val onMatchListener: (match: MatchModel2) -> Unit,
    private val onDiscussListener: () -> Unit,
    private val onClickBettingListener: (alias: String, matchStatus: MatchStatus) -> Unit,
    private val onShowBettingListener: (matchStatus: MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Runs after the holder has been bound, so item is set. onShowBettingListener fires on every
     * attach of a live item, including each time the row scrolls back into view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LiveMatchViewHolder) {
            if (holder.item.isLive) {
                onShowBettingListener(holder.item.status)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        LiveMatchViewHolder(
            parent.inflate(LayoutIds.LIVE_MATCH_ITEM),
            onMatchListener,
            onDiscussListener,
            onClickBettingListener
        )

    /**
     * Status LIVE picks this delegate, while onViewAttachedToWindow checks the separate isLive
     * flag.
     */
    override fun isForViewType(items: List<Any>, position: Int) : Boolean = items[position] is MatchModel2 && (items[position] as MatchModel2).status == MatchStatus.LIVE

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LiveMatchViewHolder).bind(items[position] as MatchModel2)
    }

}
