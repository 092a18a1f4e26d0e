/*
 * Sends NewsTagModel items to tag rows and gives each holder it creates the tag click listener.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ContentNode
import app.news3.RLayout
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsTagListDelegate(private val tagClickListener: (String, String, TagTypeEnum, ContentNode) -> Unit) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsTagListViewHolder(inflate(parent, RLayout.itemNewsTagList), tagClickListener)

    /**
     * bindTags only ever adds chips, so emptying the container when RecyclerView recycles a holder
     * stops a reused holder from showing the previous item's chips alongside the new ones.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as NewsTagListViewHolder).clearTags()
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is NewsTagModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsTagListViewHolder).bindTags(items[position] as NewsTagModel)
    }
}
