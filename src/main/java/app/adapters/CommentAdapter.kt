/*
 * Renders TeamTotalModel entries with a PlayerMatchesProgressHolder inflated from SUMMARY_MATCHES;
 * the manager routes a position here when isForViewType finds that type.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerMatchesProgressHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.TeamTotalModel

/** Club and national team matches in the info tab. */
class CommentAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerMatchesProgressHolder(parent.inflate(PlayerLayoutIds.SUMMARY_MATCHES))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TeamTotalModel

    /**
     * Rebinds the whole item whatever the payloads, with casts that rely on the manager pairing
     * holder and position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerMatchesProgressHolder).bind(items[position] as TeamTotalModel)
    }
}
