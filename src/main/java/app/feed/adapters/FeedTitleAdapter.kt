/*
 * Adapter delegate that claims each FeedTitleModel in a mixed List<Any> feed, inflates
 * item_feed_title into a FeedTitleHolder and binds the model at that position. The casts in
 * onBindViewHolder hold only because the delegate is used just where isForViewType returned true.
 */
package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feedtag.FeedTitleModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.FeedLayouts

class FeedTitleAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FeedTitleHolder(parent.inflate(FeedLayouts.item_feed_title))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is FeedTitleModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FeedTitleHolder).bind(items[position] as FeedTitleModel)
    }
}
