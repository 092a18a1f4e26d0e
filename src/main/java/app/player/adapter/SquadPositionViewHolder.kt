/*
 * Binds one squad position row by showing the position name and filling a horizontal nested list
 * with that position's players. Each player tap is passed to the listener supplied by the row's
 * owner.
 */
package app.player.adapter

import adapter.ClickOnlyItemsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemSquadPositionBinding
import model.PlayerPositionModel
import model.PlayerTeamModel

class SquadPositionViewHolder(view: View, private val clickListener: (PlayerTeamModel) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemSquadPositionBinding::bind)

    /**
     * Built on first bind and kept for the holder's life, so a recycled row reuses one adapter and
     * only replaces its items.
     */
    private val adapter by lazy {
        ClickOnlyItemsAdapter { item: PlayerTeamModel ->
            clickListener(item)
        }
    }

    fun bind(model: PlayerPositionModel) {
        with(viewBinding) {
            positionName.setText(model.position)
            playersList.layoutManager = LinearLayoutManager(playersList.context, RecyclerView.HORIZONTAL, false)
            playersList.adapter = adapter
            adapter.setItems(model.playerList)
        }
    }
}
