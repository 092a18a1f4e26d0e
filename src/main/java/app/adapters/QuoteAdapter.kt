/*
 * Takes MatchStatModel positions and draws them through a PreviousStatHolder on the
 * SUMMARY_PREVIOUS_STAT layout.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PreviousStatHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.MatchStatModel

/** One figure of the player's last match in the info tab. */
class QuoteAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreviousStatHolder(parent.inflate(PlayerLayoutIds.SUMMARY_PREVIOUS_STAT))

    /**
     * NewsAdapter claims the same MatchStatModel type for a different row.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchStatModel

    /**
     * The bind ignores payloads and casts to the types checked above.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PreviousStatHolder).bind(items[position] as MatchStatModel)
    }
}
