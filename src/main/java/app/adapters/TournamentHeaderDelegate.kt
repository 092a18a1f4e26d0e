/*
 * Renders StatYearModel items as match statistics rows by inflating the matches stat layout into a
 * MatchesStatHolder and binding the item.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.MatchesStatHolder
import etalon.sports.ru.extension.inflate
import model.StatYearModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.LayoutIds

class TournamentHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchesStatHolder(parent.inflate(LayoutIds.MATCHES_STAT))
    }

    /**
     * Only StatYearModel entries are claimed here; any other item at this position is left to the
     * other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is StatYearModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MatchesStatHolder).bind(items[position] as StatYearModel)
    }
}
