/*
 * Shows a BulletItem as styled text. appendBlock writes the item into a new
 * SpannableStringBuilder, routing link taps to onBrowseListener, and the result goes into the text
 * view.
 */
package app.news2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.BulletItem
import app.text.appendBlock
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemNewsParagraphBinding

class ParagraphViewHolder(
    view: View,
    private val onBrowseListener: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemNewsParagraphBinding by viewBinding(ItemNewsParagraphBinding::bind)

    fun bind(paragraph: BulletItem) {
        // A new builder on each bind keeps a recycled holder from showing text left over from its
        // previous item.
        val content = SpannableStringBuilder()
        paragraph.appendBlock(true, content, onBrowseListener)
        viewBinding.apply {
            text.setText(content)
            // LinkMovementMethod makes clickable spans respond to taps, and the transparent
            // highlight hides the tap background.
            text.movementMethod = LinkMovementMethod.getInstance()
            text.highlightColor = Color.TRANSPARENT
        }
    }
}
