/*
 * Shows divider rows in a delegate-based RecyclerView list. isForViewType accepts any
 * MatchFormationDividerModel item, onCreateViewHolder inflates the divider layout into a
 * FormationDividerViewHolder, and onBindViewHolder passes the item to that holder.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FormationDividerAdapter : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchFormationDividerModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationDividerViewHolder(parent.inflate(R.layout.item_match_formation_divider))

    /**
     * Both casts hold because the delegate manager only binds positions here that isForViewType
     * accepted, using a holder this delegate created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FormationDividerViewHolder).bind(items[position] as MatchFormationDividerModel)
    }
}
