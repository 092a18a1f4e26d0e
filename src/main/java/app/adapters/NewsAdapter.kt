/*
 * Picks MatchStatModel positions and binds each to a PlayerMatchesStatHolder inflated from
 * PLAYER_MATCH_STAT.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.PlayerMatchesStatHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.MatchStatModel

/** One figure of a match the player played, in the matches tab. */
class NewsAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerMatchesStatHolder(parent.inflate(PlayerLayoutIds.PLAYER_MATCH_STAT))

    /**
     * QuoteAdapter checks the same MatchStatModel type, with a different holder and layout.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchStatModel

    /**
     * Payloads are ignored, so a partial update redraws the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PlayerMatchesStatHolder).bind(items[position] as MatchStatModel)
    }
}
