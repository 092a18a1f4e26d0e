/*
 * Renders each VideoItem in a list of mixed rows: positions holding one are claimed, and each gets
 * a PlayerStatSingleHolder inflated from the summary stat list layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerStatSingleHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.VideoItem

/** Matches per year in the info tab. */
class VideoAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerStatSingleHolder(parent.inflate(PlayerLayoutIds.SUMMARY_STAT_LIST))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is VideoItem

    /**
     * Both casts rely on the delegate manager binding here only the positions and holders this
     * delegate claimed.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerStatSingleHolder).bind(items[position] as VideoItem)
    }
}
