/*
 * Shows a blog header row by copying the wrapper's text into the binding's textView, with the
 * binding built by BlogHeaderBindingFactory.
 */
package app.blogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.blogs.databinding.ItemBlogPostHeaderBinding

class BlogHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(BlogHeaderBindingFactory)

    fun bindHeader(model: ArticleSourceWrapper) {
        viewBinding.textView.text = model.text
    }

}
