/*
 * Adapter delegate for StandingsPageItem positions. It builds a TeamStandingViewHolder wired to
 * two callbacks, one for a selected standings page and one for the see-full-standing action, and
 * binds the item on every call. Payloads are ignored.
 */
package team.stats

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import app.model.CurrentTournamentsModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class StandingsPageDelegate(
    private val onPageSelectedListener: (selectedItem: CurrentTournamentsModel) -> Unit,
    private val onClickSeeFullStandingListener: (selectedItem: CurrentTournamentsModel) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TeamStandingViewHolder(
            view = parent.inflate(LayoutIds.STANDINGS),
            onPageSelectedListener = onPageSelectedListener,
            onClickSeeFullStandingListener = onClickSeeFullStandingListener,
        )

    /**
     * Selection is by runtime type alone; other items are left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is StandingsPageItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as TeamStandingViewHolder).bind(items[position] as StandingsPageItem)
    }
}
