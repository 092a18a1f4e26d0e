package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.TagFeedLeague
import o9.d_2
import ui.FeedLayouts

/**
 * Handles TagFeedLeague items using PersonalizedLeagueViewHolder, which gets the listener with the
 * requested checked state and an id.
 */
class SelveVoClubAdapter(
    private val selveVoClickListener: (Boolean, String) -> Unit,
) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        PersonalizedLeagueViewHolder(parent.inflate(FeedLayouts.item_personalized_feed_league), selveVoClickListener)

    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedLeague

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PersonalizedLeagueViewHolder).bind(items[position] as TagFeedLeague)
    }
}
