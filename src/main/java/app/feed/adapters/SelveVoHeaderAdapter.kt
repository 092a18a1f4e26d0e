/*
 * Adapter delegate for the TagFeedHeader row: it inflates item_personalized_feed_full_header into
 * a SelveVoHeaderHolder and binds the header at its position. The cast in onBindViewHolder holds
 * because isForViewType matched that item first.
 */
package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.TagFeedHeader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.FeedLayouts

class SelveVoHeaderAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SelveVoHeaderHolder(parent.inflate(FeedLayouts.item_personalized_feed_full_header))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedHeader

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SelveVoHeaderHolder).bind(items[position] as TagFeedHeader)
    }
}
