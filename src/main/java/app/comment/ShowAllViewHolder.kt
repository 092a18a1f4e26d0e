/*
 * Holder whose whole row is a click target that reports CommentPreviewType.SEE_ALL to the callback
 * passed in by its delegate.
 */
package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentPreviewType

internal class ShowAllViewHolder(
    view: View,
    private val clickActionListener: (CommentPreviewType) -> Unit
) : RecyclerView.ViewHolder(view) {

    init {
        itemView.setOnClickListener(::onSeeAllClicked)
    }

    /**
     * The clicked view is ignored, and every click sends the same value.
     */
    private fun onSeeAllClicked(view: View) {
        clickActionListener(CommentPreviewType.SEE_ALL)
    }
}
