package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.SquadPlayerHolder
import etalon.sports.ru.extension.inflate
import model.PlayerTeamModel
import o9.d_2
import ui.LayoutIds

class ClickableItemDelegate(private val clickListener: (PlayerTeamModel) -> Unit) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquadPlayerHolder(parent.inflate(LayoutIds.SQUAD_PLAYER), clickListener)
    }

    /**
     * Accepts any PlayerTeamModel, including the ones HighlightedItemDelegate also matches; b
     * casts unchecked, so other types throw.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is PlayerTeamModel

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SquadPlayerHolder).bind(items[position] as PlayerTeamModel)
    }
}
