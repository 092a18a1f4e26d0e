/*
 * Shows TeamModel entries, the player domain's team model, as rows with a TeamCareerViewHolder on
 * the CAREER_TEAM layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.TeamCareerViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.TeamModel

/** The team a block of career rows belongs to. */
class TeamAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TeamCareerViewHolder(parent.inflate(PlayerLayoutIds.CAREER_TEAM))

    /**
     * Any item that is a TeamModel is claimed, wherever it sits in the list.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TeamModel

    /**
     * Payloads are ignored and the whole team is rebound.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as TeamCareerViewHolder).bind(items[position] as TeamModel)
    }
}
