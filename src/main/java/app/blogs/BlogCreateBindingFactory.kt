/*
 * Bind factory for the view-binding delegate: wraps a holder's itemView in
 * ItemBlogPostCreateBrightBinding for BlogCreateViewHolder.
 */
package app.blogs

import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.blogs.databinding.ItemBlogPostCreateBrightBinding

object BlogCreateBindingFactory : (RecyclerView.ViewHolder) -> ItemBlogPostCreateBrightBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemBlogPostCreateBrightBinding {
        return ItemBlogPostCreateBrightBinding.bind(viewHolder.itemView)
    }
}
