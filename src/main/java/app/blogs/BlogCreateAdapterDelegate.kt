/*
 * Claims BlogCreateItem rows and builds a BlogCreateViewHolder from the blogPostCreate layout,
 * handing it the create-or-edit callback at creation. Binding does nothing, because the holder
 * needs no item data and wires its click once in init.
 */
package app.blogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class BlogCreateAdapterDelegate(
    private val onCreateOrEditBlogPost: (String?) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BlogCreateViewHolder(
            view = parent.inflate(LayoutIds.blogPostCreate),
            onCreateOrEditBlogPost = onCreateOrEditBlogPost
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BlogCreateItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
