/*
 * Delegate for rows of formation players. It accepts MatchFormationItemModel items, builds a
 * FormationItemViewHolder from the formation item layout and binds each item to it. Every holder
 * it creates gets the same onClickPlayer callback, so a tap on any player view reaches one
 * handler, whose argument may be null.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lineup.LineupPlayerEntity
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FormationItemAdapter(private val onClickPlayer: (LineupPlayerEntity?) -> Unit) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchFormationItemModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationItemViewHolder(parent.inflate(R.layout.item_match_formation_item), onClickPlayer)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FormationItemViewHolder).bind(items[position] as MatchFormationItemModel)
    }
}
