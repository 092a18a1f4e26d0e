/*
 * Holds the create-post row: its init block attaches a click listener to the binding's textView,
 * and every click calls the callback with null. The binding comes lazily from
 * BlogCreateBindingFactory through the viewBinding delegate.
 */
package app.blogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.blogs.databinding.ItemBlogPostCreateBrightBinding

class BlogCreateViewHolder(
    view: View,
    onCreateOrEditBlogPost: (String?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(BlogCreateBindingFactory)

    init {
        viewBinding.textView.setOnClickListener {
            onCreateClicked(
                onCreateOrEditBlogPost = onCreateOrEditBlogPost,
                view = it
            )
        }
    }

    private fun onCreateClicked(
        onCreateOrEditBlogPost: (String?) -> Unit,
        view: View
    ) {
        onCreateOrEditBlogPost(null)
    }

}
