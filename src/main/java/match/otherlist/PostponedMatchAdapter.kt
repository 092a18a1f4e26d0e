/*
 * Adapter delegate that claims postponed match rows of a mixed List<Any> and binds them to
 * MatchPostponedHolder, passing the click listener that receives the match id.
 */
package match.otherlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import belnemex.OtherBelneMexEntity

internal class PostponedMatchAdapter(private val onClickMatchListener: (id: String) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets the postponed-match layout and the shared click listener.
        return MatchPostponedHolder(parent.inflate(LayoutIds.POSTPONED_MATCH), onClickMatchListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Accepts only OtherBelneMexEntity items marked POSTPONED. Checking the type first keeps
        // other rows away from the cast.
        return items[position] is OtherBelneMexEntity && (items[position] as OtherBelneMexEntity).status == MatchStatus.POSTPONED
    }

    /**
     * Payloads are ignored; each call rebinds the full row, and both casts depend on isForViewType
     * having accepted this position.
     */
    override fun onBindViewHolder(items: List<Any>,
                   position: Int,
                   holder: RecyclerView.ViewHolder,
                   payloads: MutableList<Any?>) {
        (holder as MatchPostponedHolder).bind(items[position] as OtherBelneMexEntity)
    }


}
