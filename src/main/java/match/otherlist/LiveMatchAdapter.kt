/*
 * Adapter delegate that claims live match rows of a mixed List<Any> and binds them to
 * LiveMatchViewHolder, forwarding the click listener that receives the match id.
 */
package match.otherlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import belnemex.OtherBelneMexEntity

class LiveMatchAdapter(private val onClickMatchListener: (id: String) -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Each holder gets the live-match layout and the shared click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveMatchViewHolder(parent.inflate(LayoutIds.LIVE_MATCH), onClickMatchListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches only OtherBelneMexEntity items whose status is LIVE. The type test guards the
        // cast that follows.
        return items[position] is OtherBelneMexEntity && (items[position] as OtherBelneMexEntity).status == MatchStatus.LIVE
    }

    /**
     * Payloads are ignored; the whole row is rebound on each call, and the casts rely on
     * isForViewType.
     */
    override fun onBindViewHolder(items: List<Any>,
                   position: Int,
                   holder: RecyclerView.ViewHolder,
                   payloads: MutableList<Any?>) {
        (holder as LiveMatchViewHolder).bind(items[position] as OtherBelneMexEntity)
    }

}
