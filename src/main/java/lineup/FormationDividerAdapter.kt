package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import o9.d_2

/**
 * Adapter for the spacer rows between formation blocks.
 */
class FormationDividerAdapter : d_2<List<Any>>() {
    /**
     * Claims only MatchFormationDividerModel positions, so the cast in b cannot fail.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is MatchFormationDividerModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationDividerViewHolder(parent.inflate(R.layout.item_match_formation_divider))

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FormationDividerViewHolder).bind(items[position] as MatchFormationDividerModel)
    }
}
