/*
 * Adapter delegate that claims the cancelled-match rows of a mixed List<Any> and binds them to
 * CanceledMatchViewHolder, forwarding the row click listener that receives the match id.
 */
package match.otherlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import belnemex.OtherBelneMexEntity

internal class CanceledMatchAdapter(private val onClickMatchListener: (id: String) -> Unit) :
        AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CanceledMatchViewHolder(parent.inflate(LayoutIds.CANCELLED_MATCH), onClickMatchListener)
    }

    /**
     * True only for OtherBelneMexEntity items whose status is CANCELLED; the is-check runs first,
     * so other row types never reach the cast.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is OtherBelneMexEntity && (items[position] as OtherBelneMexEntity).status == MatchStatus.CANCELLED
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(items: List<Any>,
                   position: Int,
                   holder: RecyclerView.ViewHolder,
                   payloads: List<Any?>) {
        (holder as CanceledMatchViewHolder).bind(items[position] as OtherBelneMexEntity)
    }

}
