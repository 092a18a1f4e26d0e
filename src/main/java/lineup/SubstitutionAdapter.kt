/*
 * Delegate for substitution rows. It accepts MatchSubstitutionModel items, inflates the
 * substitution layout into a SubstitutionViewHolder with the shared onClickPlayer callback, and
 * binds each item to that holder, which forwards taps on the row to the callback.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lineup.LineupPlayerEntity
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SubstitutionAdapter(private val onClickPlayer: (LineupPlayerEntity?) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is MatchSubstitutionModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubstitutionViewHolder(parent.inflate(R.layout.item_match_substitution), onClickPlayer)

    /**
     * The cast relies on this delegate having created the holder for an item it accepted.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as SubstitutionViewHolder).bind(items[position] as MatchSubstitutionModel)
    }

}
