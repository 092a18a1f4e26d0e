/*
 * Handles finished-match rows in a delegation adapter: OtherBelneMexEntity items with RESULT
 * status get the result layout inflated into a MatchResultHolder sharing one click callback, and
 * binding passes the entity on.
 */
package match.otherlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import belnemex.OtherBelneMexEntity

class ResultMatchDelegate(
    private val onClickMatchListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.inflate(LayoutIds.ITEM_OTHER_MATCH_LIST_RESULT)
        return MatchResultHolder(inflater, onClickMatchListener)
    }

    /**
     * True only for an OtherBelneMexEntity with status RESULT. Any other item type or status
     * gives false.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is OtherBelneMexEntity && ((items[position]) as? OtherBelneMexEntity)?.status == MatchStatus.RESULT

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts hold because the adapter binds here only where isForViewType returned true,
        // and only with holders this delegate's onCreateViewHolder built.
        with(holder as MatchResultHolder) {
            bind(items[position] as OtherBelneMexEntity)
        }
    }
}
