package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import app.lineup.LineupPlayerEntity
import app.match.LayoutIds
import o9.d_2

class MatchPlayerDelegate(
    private val onClickPlayer: (LineupPlayerEntity?) -> Unit
) : d_2<List<Any>>() {

    /**
     * Only MatchLineupModel items reach this delegate, which the cast in the binding override
     * relies on.
     */
    override fun a(items: List<Any>, position: Int) = items[position] is MatchLineupModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets the same callback, which may receive a null player.
        return MatchLineupViewHolder(parent.inflate(LayoutIds.itemMatchLineup), onClickPlayer)
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as MatchLineupViewHolder).bind(items[position] as MatchLineupModel)
    }
}
