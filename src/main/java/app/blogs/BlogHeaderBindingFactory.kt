/*
 * Turns a holder's itemView into ItemBlogPostHeaderBinding; BlogHeaderViewHolder hands this
 * factory to its viewBinding delegate.
 */
package app.blogs

import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.blogs.databinding.ItemBlogPostHeaderBinding

object BlogHeaderBindingFactory : (RecyclerView.ViewHolder) -> ItemBlogPostHeaderBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemBlogPostHeaderBinding {
        return ItemBlogPostHeaderBinding.bind(viewHolder.itemView)
    }
}
