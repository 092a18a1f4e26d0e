/*
 * Turns StatYearGoalsAssistsModel list entries into rows backed by a GoalsAssistsStatHolder on the
 * GOALS_ASSISTS_STAT layout, chosen per position by isForViewType.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.GoalsAssistsStatHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.StatYearGoalsAssistsModel

/** One year's goals and assists bars. */
class BannerAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GoalsAssistsStatHolder(parent.inflate(PlayerLayoutIds.GOALS_ASSISTS_STAT))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is StatYearGoalsAssistsModel

    /**
     * Both casts rely on the manager binding this holder only at positions isForViewType accepted;
     * payloads are ignored and the whole item is rebound.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as GoalsAssistsStatHolder).bind(items[position] as StatYearGoalsAssistsModel)
    }
}
