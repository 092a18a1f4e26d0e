/*
 * Shows player lineup rows: it claims MatchLineupModel items and creates each
 * MatchLineupViewHolder with the shared click callback, so every row reports taps the same way.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import app.lineup.LineupPlayerEntity
import app.match.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchPlayerDelegate(
    private val onClickPlayer: (LineupPlayerEntity?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchLineupModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The callback is bound once per holder here, not on each bind.
        return MatchLineupViewHolder(parent.inflate(LayoutIds.itemMatchLineup), onClickPlayer)
    }

    /**
     * Payloads are not consulted; each bind redraws the full row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as MatchLineupViewHolder).bind(items[position] as MatchLineupModel)
    }
}
