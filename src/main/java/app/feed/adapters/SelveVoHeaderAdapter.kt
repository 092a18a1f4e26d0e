package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.TagFeedHeader
import o9.d_2
import ui.FeedLayouts

class SelveVoHeaderAdapter : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        SelveVoHeaderHolder(parent.inflate(FeedLayouts.item_personalized_feed_full_header))

    /**
     * True only for TagFeedHeader items.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedHeader

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SelveVoHeaderHolder).bind(items[position] as TagFeedHeader)
    }
}
