/*
 * Claims ArticleSourceWrapper items, inflates the blogPostHeader layout into a
 * BlogHeaderViewHolder, and on bind passes the wrapper to bindHeader. Both casts in
 * onBindViewHolder hold because the delegate manager sends this delegate only holders it created
 * and positions whose item it accepted.
 */
package app.blogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class BlogHeaderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BlogHeaderViewHolder(
            view = parent.inflate(LayoutIds.blogPostHeader)
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        return items[position] is ArticleSourceWrapper
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as BlogHeaderViewHolder).bindHeader(
            model = items[position] as ArticleSourceWrapper
        )
    }
}
