package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lineup.LineupPlayerEntity
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import o9.d_2

/**
 * Adapter for substitution rows; clicks pass the row's player, which may be null, to
 * onClickPlayer.
 */
class SubstitutionAdapter(private val onClickPlayer: (LineupPlayerEntity?) -> Unit) :
    d_2<List<Any>>() {

    /**
     * Claims only positions holding a MatchSubstitutionModel, so the cast in b holds.
     */
    override fun a(items: List<Any>, position: Int) =
        items[position] is MatchSubstitutionModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        SubstitutionViewHolder(parent.inflate(R.layout.item_match_substitution), onClickPlayer)

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as SubstitutionViewHolder).bind(items[position] as MatchSubstitutionModel)
    }

}
