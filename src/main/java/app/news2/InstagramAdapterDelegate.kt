/*
 * Renders InstagramItem entries of a mixed feed list. It claims a position only when the item
 * there is an InstagramItem, inflates the Instagram row layout, and hands the item to
 * InstagramViewHolder.bind.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.InstagramItem
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InstagramAdapterDelegate :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InstagramViewHolder(parent.inflate(RLayout.item_news_instagram))

    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean = items[position] is InstagramItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as InstagramViewHolder).bind(items[position] as InstagramItem)
    }
}
