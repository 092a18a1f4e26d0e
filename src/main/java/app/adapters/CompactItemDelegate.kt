/*
 * Supplies the row type for PlayerPositionModel items in a mixed list by inflating a
 * SquadPositionViewHolder. Its callback takes a PlayerTeamModel, not the position model that the
 * holder binds.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.SquadPositionViewHolder
import etalon.sports.ru.extension.inflate
import model.PlayerPositionModel
import model.PlayerTeamModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.LayoutIds

class CompactItemDelegate(private val clickListener: (PlayerTeamModel) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquadPositionViewHolder(parent.inflate(LayoutIds.SQUAD_POSITION), clickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PlayerPositionModel

    /**
     * Both casts hold because the adapter only binds here items this delegate claimed, to holders
     * this delegate created.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SquadPositionViewHolder).bind(items[position] as PlayerPositionModel)
    }
}
