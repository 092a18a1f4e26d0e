/*
 * Delegate for formation header rows. It accepts MatchFormationModel items, inflates the formation
 * layout into a FormationViewHolder and binds the item there, so the team name and formation
 * appear above the player lines.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FormationHeaderAdapter : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchFormationModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationViewHolder(parent.inflate(R.layout.item_match_formation))

    /**
     * The cast is sound only while isForViewType and this holder type stay paired.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FormationViewHolder).bind(items[position] as MatchFormationModel)
    }

}
