/*
 * Wires a popup menu item's views to one comment. Tapping the background closes the popup. The
 * complain and copy entries pass the comment id to the optional listener, but only when the viewer
 * is not the author. The copy entry shows the edit label to the author and the user's name to
 * anyone else.
 */
package app.comment

import android.view.View
import app.comment2.CommentModel2
import etalon.sports.ru.comment.R
import etalon.sports.ru.comment.databinding.PopupMenuItemBinding
import etalon.sports.ru.extension.getString

class PopupMenuBinder(
    private val closePopupListener: () -> Unit,
    private val onItemClickListener: ((commentId: String) -> Unit)? = null
) {
    fun bind(view: View, item: CommentModel2, isAuthor: Boolean = false) {
        PopupMenuItemBinding.bind(view).apply {
            iconBackground.setOnClickListener {
                closePopupListener.invoke()
            }

            complain.setOnClickListener {
                if (!isAuthor) onItemClickListener?.invoke(item.getId())
            }

            copy.setOnClickListener {
                if (!isAuthor) onItemClickListener?.invoke(item.getId())
            }

            complain.setText(item.getText())
            copy.text = if (isAuthor) root.getString(R.string.edit) else item.getUser().name
        }
    }
}
