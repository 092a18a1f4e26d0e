/*
 * Adapter delegate that renders substitution events from a mixed list with
 * LiveSubstitutionViewHolder, and gives it a click listener that receives a StatisticPlayerEntity.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import match.event.EventSubstitutionEntity as SubstitutionEntity
import sports.model.StatisticPlayerEntity

class PlayerListAdapter(
    private val onPlayerClickListener: (StatisticPlayerEntity) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveSubstitutionViewHolder(
            view = parent.inflate(LayoutIds.item_live_substitution),
            onPlayerClickListener = onPlayerClickListener
        )
    }

    /**
     * SubstitutionEntity is an import alias for EventSubstitutionEntity, so that type is what this
     * check and the cast in onBindViewHolder match.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SubstitutionEntity
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LiveSubstitutionViewHolder).bind((items[position] as SubstitutionEntity))
    }
}
