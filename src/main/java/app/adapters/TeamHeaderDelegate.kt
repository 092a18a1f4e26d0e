/*
 * Renders SummaryMatchStatModel items as goals summary rows, inflating the goals summary layout
 * into a GoalsSummaryHolder and binding the item to it.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.GoalsSummaryHolder
import etalon.sports.ru.extension.inflate
import model.SummaryMatchStatModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.LayoutIds

/**
 * Unlike the player delegates, this one takes no click listener, so its rows pass no taps back
 * through a callback.
 */
class TeamHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GoalsSummaryHolder(parent.inflate(LayoutIds.GOALS_SUMMARY))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SummaryMatchStatModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as GoalsSummaryHolder).bind(items[position] as SummaryMatchStatModel)
    }
}
