/*
 * Shows a feed section title from a string resource and converts its dp padding constants to
 * pixels by screen density. Horizontal and bottom padding are computed once per holder, while top
 * padding is recomputed on each bind, which also stores the model in item.
 */
package app.feed.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.feed.databinding.ItemFeedTitleBinding
import feedtag.FeedTitleModel

class FeedTitleHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        private const val HORIZONTAL_PADDING = 24
        private const val TOP_PADDING = 32
        private const val BOTTOM_PADDING = 8
    }

    private val viewBinding by viewBinding(ItemFeedTitleBinding::bind)

    private var item: FeedTitleModel? = null

    /**
     * At density 2.0, 24 dp becomes 48 px; toInt drops any fraction.
     */
    private val horizontalPadding = (HORIZONTAL_PADDING * itemView.context.resources.displayMetrics.density).toInt()
    private val bottomPadding = (BOTTOM_PADDING * itemView.context.resources.displayMetrics.density).toInt()

    fun bind(model: FeedTitleModel) {
        with(viewBinding) {
            item = model
            titleText.text = itemView.context.getString(model.title)
            titleText.setPadding(horizontalPadding, (TOP_PADDING * itemView.context.resources.displayMetrics.density).toInt(), horizontalPadding, bottomPadding)
        }
    }
}
