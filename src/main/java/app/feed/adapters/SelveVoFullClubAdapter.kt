/*
 * Adapter delegate for TagFeedClub rows: it inflates item_personalized_feed_full_club into a
 * SelveVoFullClubHolder that receives the selection callback, then binds the club at each matching
 * position. Every holder this delegate creates shares the same callback instance.
 */
package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.TagFeedClub
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.FeedLayouts

class SelveVoFullClubAdapter(
    private val selveVoClickListener: (Boolean, String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SelveVoFullClubHolder(parent.inflate(FeedLayouts.item_personalized_feed_full_club), selveVoClickListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedClub

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SelveVoFullClubHolder).bind(items[position] as TagFeedClub)
    }
}
