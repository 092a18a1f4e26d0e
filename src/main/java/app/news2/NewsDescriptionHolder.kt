/*
 * Renders a news description's structured content elements into a single text view, forwarding
 * link browsing to the supplied listener.
 */
package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.appendDescription
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsDescriptionBinding
import android.text.SpannableStringBuilder

class NewsDescriptionHolder(view: View, private val onBrowseListener: (String) -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsDescriptionBinding by viewBinding(ItemNewsDescriptionBinding::bind)

    fun bind(model: NewsDescriptionModel) = with(viewBinding) {
        // A fresh builder per bind keeps text and spans of the previously bound model out of the
        // recycled view.
        description.text = SpannableStringBuilder().apply {
            appendDescription(true, model.structuredDescription, onBrowseListener)
        }
    }
}
