package team.stats

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import model.TournamentModel
import o9.d_2

/**
 * Handles StandingsPageItem positions and passes both tournament callbacks to every holder it
 * creates.
 */
internal class StandingsPageDelegate(
    private val onPageSelectedListener: (selectedItem: TournamentModel) -> Unit,
    private val onClickSeeFullStandingListener: (selectedItem: TournamentModel) -> Unit,
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        StandingsPageViewHolder(
            view = parent.inflate(LayoutIds.STANDINGS),
            onPageSelectedListener = onPageSelectedListener,
            onClickSeeFullStandingListener = onClickSeeFullStandingListener,
        )

    override fun a(items: List<Any>, position: Int): Boolean = items[position] is StandingsPageItem

    /**
     * The cast holds only because c creates StandingsPageViewHolder. Payloads are ignored.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as StandingsPageViewHolder).bind(items[position] as StandingsPageItem)
    }
}
