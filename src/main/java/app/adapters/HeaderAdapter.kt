/*
 * Binds SummaryMatchTotalModel items to a PlayerCareerSummaryHolder inflated from SUMMARY_CAREER,
 * once the manager's per-position isForViewType check picks this delegate.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerCareerSummaryHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.SummaryMatchTotalModel

/** The player's career total in the info tab. */
class HeaderAdapter : AdapterDelegate<List<Any>>() {

    /**
     * A new holder is inflated into the parent each time the manager needs one for this view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerCareerSummaryHolder(parent.inflate(PlayerLayoutIds.SUMMARY_CAREER))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SummaryMatchTotalModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerCareerSummaryHolder).bind(items[position] as SummaryMatchTotalModel)
    }
}
