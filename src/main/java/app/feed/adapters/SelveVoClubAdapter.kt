/*
 * Adapter delegate for TagFeedLeague rows: it inflates item_personalized_feed_league into a
 * PersonalizedLeagueViewHolder and gives that holder the Boolean and String click callback. It
 * then binds the league at each matching position, and the holder cast relies on that type match.
 */
package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.TagFeedLeague
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.FeedLayouts

class SelveVoClubAdapter(
    private val selveVoClickListener: (Boolean, String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PersonalizedLeagueViewHolder(parent.inflate(FeedLayouts.item_personalized_feed_league), selveVoClickListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedLeague

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PersonalizedLeagueViewHolder).bind(items[position] as TagFeedLeague)
    }
}
