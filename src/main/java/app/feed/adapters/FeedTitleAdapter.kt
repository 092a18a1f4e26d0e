package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.FeedTitleModel
import o9.d_2
import ui.FeedLayouts

class FeedTitleAdapter : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        FeedTitleHolder(parent.inflate(FeedLayouts.item_feed_title))

    /**
     * True only for FeedTitleModel items.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is FeedTitleModel

    /**
     * The cast assumes the item at position is a FeedTitleModel; payloads are ignored.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FeedTitleHolder).bind(items[position] as FeedTitleModel)
    }
}
