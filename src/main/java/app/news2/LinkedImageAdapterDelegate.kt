/*
 * Claims ImageNews items in a List<Any> feed, inflates the linked-image row, and binds it through
 * ImageNewsViewHolder.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageNews
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LinkedImageAdapterDelegate(private val onClickLinkedImageListener: (String) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The click callback is given to each holder at creation, so every recycled holder reports
        // clicks to the same listener.
        return ImageNewsViewHolder(parent.inflate(RLayout.item_news_linked_image), onClickLinkedImageListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ImageNews
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as ImageNewsViewHolder).bind(items[position] as ImageNews)
    }
}
