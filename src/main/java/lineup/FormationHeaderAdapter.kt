package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import o9.d_2

/**
 * Adapter for the formation header row; it takes no click handler.
 */
class FormationHeaderAdapter : d_2<List<Any>>() {

    /**
     * Claims only MatchFormationModel positions, which the cast in b relies on.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is MatchFormationModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationViewHolder(parent.inflate(R.layout.item_match_formation))

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FormationViewHolder).bind(items[position] as MatchFormationModel)
    }

}
