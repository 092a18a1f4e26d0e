/*
 * Row for the replies under a comment that shows an avatar. Tapping it passes the stored comment
 * to the open-list callback with isAutoOpen set to true. bind must run before any tap, because the
 * click reads the comment that bind stores.
 */
package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentListChildReplyModel
import app.comment2.CommentModel2
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.R
import etalon.sports.ru.comment.databinding.ItemCommentListChildReplyBinding
import etalon.sports.ru.extension.loadAvatar

class ChildReplyViewHolder(
    view: View,
    private val openChildListListener: (parentCommentModel: CommentModel2, isAutoOpen: Boolean) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    private lateinit var item: CommentModel2
    private val viewBinding: ItemCommentListChildReplyBinding by viewBinding(ItemCommentListChildReplyBinding::bind)

    init {
        itemView.setOnClickListener {
            openChildListListener.invoke(item, true)
        }
    }

    fun bind(model: CommentListChildReplyModel) {
        // Kept for the click listener set in init.
        item = model.comment
        with(viewBinding) {
            // A null user gives a null avatar, shown as the default placeholder.
            imgAvatar.loadAvatar(
                model.userAuthorized?.avatar,
                R.drawable.ic_avatar_placeholder
            )
        }
    }
}
