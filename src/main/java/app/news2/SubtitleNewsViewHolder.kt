/*
 * Shows a subtitle node, setting its text size and top padding from the node's type.
 */
package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.SubtitleNode
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsSubtitleBinding

class SubtitleNewsViewHolder(view: View) : RecyclerView.ViewHolder(view){

    private val viewBinding by viewBinding(BindingFactory())

    fun bindSubtitle(subtitle: SubtitleNode) {
        viewBinding.apply {
            subtitleText.text = subtitle.text

            // The defaults are 8dp top padding and 16sp text; type 0x02 raises them to 24dp and
            // 24sp.
            var paddingVertical = 8

            var textSize = 16f

            if (subtitle.type == 0x02) {
                paddingVertical = 24
                textSize = 24f
            }

            val scale = root.context.resources.displayMetrics.density
            // Converts dp to pixels with the screen density and truncates: at density 2.75, 8dp
            // becomes 22 pixels and 24dp becomes 66.
            val dpAsPixels = (paddingVertical * scale).toInt()
            subtitleText.textSize = textSize
            // Only the top padding changes, and every bind sets it, so a reused holder never keeps
            // the previous item's value.
            subtitleText.setPadding(subtitleText.paddingStart, dpAsPixels, subtitleText.paddingEnd,
                subtitleText.paddingBottom)
        }
    }

    companion object {
        private class BindingFactory : (RecyclerView.ViewHolder) -> ItemNewsSubtitleBinding {
            override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemNewsSubtitleBinding {
                return ItemNewsSubtitleBinding.bind(viewHolder.itemView)
            }
        }
    }
}
