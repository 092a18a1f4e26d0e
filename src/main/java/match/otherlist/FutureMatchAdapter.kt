/*
 * Adapter delegate that claims not-started match rows of a mixed List<Any> and binds them to
 * FutureMatchViewHolder, passing the click listener that receives the match id.
 */
package match.otherlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import belnemex.OtherBelneMexEntity

internal class FutureMatchAdapter(private val onClickMatchListener: (id: String) -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Each holder gets the future-match layout and the same click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchViewHolder(parent.inflate(LayoutIds.FUTURE_MATCH), onClickMatchListener)
    }

    /**
     * Only OtherBelneMexEntity items with NOT_STARTED status match. The is-check keeps other list
     * items away from the cast.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is OtherBelneMexEntity && (items[position] as OtherBelneMexEntity).status == MatchStatus.NOT_STARTED
    }

    /**
     * Payloads are ignored, so each bind redraws the full row; the casts rely on isForViewType
     * having accepted this position.
     */
    override fun onBindViewHolder(items: List<Any>,
                   position: Int,
                   holder: RecyclerView.ViewHolder,
                   payloads: MutableList<Any?>) {
        (holder as FutureMatchViewHolder).bind(items[position] as OtherBelneMexEntity)
    }
}
