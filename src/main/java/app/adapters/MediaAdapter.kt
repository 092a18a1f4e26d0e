/*
 * Accepts MediaItem positions and shows each through a PlayerStatMatchesHolder on the
 * SUMMARY_STAT_LIST layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerStatMatchesHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.MediaItem

/** Goals and assists per year in the info tab. */
class MediaAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerStatMatchesHolder(parent.inflate(PlayerLayoutIds.SUMMARY_STAT_LIST))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MediaItem

    /**
     * Payloads are disregarded; the holder gets the full MediaItem on every bind, cast to the type
     * that isForViewType checked.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerStatMatchesHolder).bind(items[position] as MediaItem)
    }
}
