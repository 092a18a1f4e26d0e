/*
 * Adapter delegate that claims the TopPlayersItem rows in a mixed List<Any> and renders them with
 * TopPlayerViewHolder. onBindViewHolder casts both the holder and the item, relying on
 * isForViewType having already picked the row.
 */
package team.stats

import android.view.ViewGroup
import app.model.RosterModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TeamStandingAdapter(
    private val onPageSelectedListener: (RosterModel) -> Unit,
    private val onPlayerClickListener: (String) -> Unit,
    private val onSeeAllPlayersClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * The three callbacks are handed to each holder once, at creation, so every row bound to that
     * holder uses them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return TopPlayerViewHolder(
            parent.inflate(R.layout.item_team_top_player_list),
            onPageSelectedListener,
            onPlayerClickListener,
            onSeeAllPlayersClickListener
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is TopPlayersItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TopPlayerViewHolder).bind(items[position] as TopPlayersItem)
    }
}
