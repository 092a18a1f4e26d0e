package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.TagFeedClub
import o9.d_2
import ui.FeedLayouts

/**
 * The listener is passed to every holder this creates and gets the requested checked state and the
 * club id.
 */
class SelveVoFullClubAdapter(
    private val selveVoClickListener: (Boolean, String) -> Unit
) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        SelveVoFullClubHolder(parent.inflate(FeedLayouts.item_personalized_feed_full_club), selveVoClickListener)

    /**
     * True only for TagFeedClub items.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedClub

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SelveVoFullClubHolder).bind(items[position] as TagFeedClub)
    }
}
