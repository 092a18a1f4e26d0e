package team.stats

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import model.TournamentModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Handles StandingsPageItem positions and passes both tournament callbacks to every holder it
 * creates.
 */
internal class StandingsPageDelegate(
    private val onPageSelectedListener: (selectedItem: TournamentModel) -> Unit,
    private val onClickSeeFullStandingListener: (selectedItem: TournamentModel) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StandingsPageViewHolder(
            view = parent.inflate(LayoutIds.STANDINGS),
            onPageSelectedListener = onPageSelectedListener,
            onClickSeeFullStandingListener = onClickSeeFullStandingListener,
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is StandingsPageItem

    /**
     * The cast holds only because c creates StandingsPageViewHolder. Payloads are ignored.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as StandingsPageViewHolder).bind(items[position] as StandingsPageItem)
    }
}
