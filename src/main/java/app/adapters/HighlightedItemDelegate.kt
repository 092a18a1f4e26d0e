/*
 * Claims PlayerTeamModel rows whose career team name equals one fixed lowercase string, and shows
 * them with a SquadOutOnLoanHolder wired to the click callback.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.SquadOutOnLoanHolder
import etalon.sports.ru.extension.inflate
import model.PlayerTeamModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.LayoutIds

class HighlightedItemDelegate(private val clickListener: (PlayerTeamModel) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquadOutOnLoanHolder(parent.inflate(LayoutIds.SQUAD_OUT_ON_LOAN), clickListener)
    }

    /**
     * The comparison is exact and case-sensitive. A null team, or an item that is not a
     * PlayerTeamModel, gives false.
     */
    private fun isBarcelonaItem(item: Any): Boolean {
        if (item is PlayerTeamModel) {
            return item.career.team?.name == "barcelona"
        }
        return false
    }

    /**
     * ClickableItemDelegate also claims every PlayerTeamModel. If both are registered, these items
     * go to whichever delegate the manager checks first.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isBarcelonaItem(items[position])
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SquadOutOnLoanHolder).bind(items[position] as PlayerTeamModel)
    }
}
