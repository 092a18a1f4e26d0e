package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.SquadPositionViewHolder
import etalon.sports.ru.extension.inflate
import model.PlayerPositionModel
import model.PlayerTeamModel
import o9.d_2
import ui.LayoutIds

class CompactItemDelegate(private val clickListener: (PlayerTeamModel) -> Unit) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquadPositionViewHolder(parent.inflate(LayoutIds.SQUAD_POSITION), clickListener)
    }

    /**
     * True only for PlayerPositionModel, although the listener still takes PlayerTeamModel; the
     * casts in b assume this check passed.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is PlayerPositionModel

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SquadPositionViewHolder).bind(items[position] as PlayerPositionModel)
    }
}
