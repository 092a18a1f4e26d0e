/*
 * Supplies the adapter row for MatchModel2 items whose status is UNKNOWN. It inflates
 * item_match_list_unknown and binds with UnknownMatchViewHolder. This delegate takes no click
 * callbacks.
 */
package app.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import matchstatus.MatchStatus

class UnknownMatchDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnknownMatchViewHolder(parent.inflate(R.layout.item_match_list_unknown))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // A non-match item, or a match with any other status, returns false and is left to another
        // delegate.
        return items[position] is MatchModel2 && (items[position] as MatchModel2).status == MatchStatus.UNKNOWN
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) = (holder as UnknownMatchViewHolder).bind(items[position] as MatchModel2)

}
