/*
 * Shows the personalized feed header, filling its title and subtitle from two fixed string
 * resources on every bind.
 */
package app.feed.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getString
import etalon.sports.ru.feed.databinding.ItemPersonalizedFeedFullHeaderBinding
import feedtag.TagFeedHeader
import ui.FeedStrings

class SelveVoHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
         private const val BOTTOM_PADDING = 40
    }

    private val viewBinding by viewBinding(ItemPersonalizedFeedFullHeaderBinding::bind)

    fun bind(model: TagFeedHeader) {
        with(viewBinding) {
             // The 40 dp bottom padding becomes 120 px at density 3.0, and this call also sets
             // left, top and right padding to zero.
             container.setPadding(0, 0, 0, (BOTTOM_PADDING * itemView.context.resources.displayMetrics.density).toInt())

            titleText.text = root.getString(FeedStrings.title)
            subtitleText.text = root.getString(FeedStrings.select_favorite_teams)
        }
    }
}
