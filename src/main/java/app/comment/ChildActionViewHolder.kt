/*
 * Row that shows a child-action label with the position number and, when tapped, opens the child
 * list for the bound comment with the reply flag set to false.
 */
package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentModel2
import app.comment2.CommentPosition
import app.comments.CommentStringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemCommentListChildActionBinding

class ChildActionViewHolder(
    view: View,
    private val openChildListListener: (CommentModel2, Boolean) -> Unit,
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Set only in bind; a tap that reached the click listener before the first bind would throw,
     * because the property would still be uninitialized.
     */
    private lateinit var item: CommentModel2
    private val binding by viewBinding(ItemCommentListChildActionBinding::bind)

    init {
        with(binding) {
            root.setOnClickListener {
                openChildListListener(item, false)
            }
        }
    }

    fun bind(model: CommentPosition) {
        item = model.comment
        with(binding) {
            txtAction.text = root.context.getString(
                CommentStringIds.childActionText,
                model.position
            )
        }
    }
}
