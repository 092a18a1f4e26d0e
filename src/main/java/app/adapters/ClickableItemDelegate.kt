/*
 * Supplies one row type to a delegate-based RecyclerView adapter: any PlayerTeamModel item is
 * shown with a SquadPlayerHolder that receives the click callback.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.SquadPlayerHolder
import etalon.sports.ru.extension.inflate
import model.PlayerTeamModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.LayoutIds

/**
 * Every holder gets clickListener when it is created, so each row reports taps with the player it
 * is bound to.
 */
class ClickableItemDelegate(private val clickListener: (PlayerTeamModel) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquadPlayerHolder(parent.inflate(LayoutIds.SQUAD_PLAYER), clickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PlayerTeamModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SquadPlayerHolder).bind(items[position] as PlayerTeamModel)
    }
}
