/*
 * Shows a league tag as a checkable row with its title, its selection state and an image loaded
 * from item.image. As with the world-football row, a tap reports the inverted check state and the
 * league id, and bind must have run first.
 */
package app.feed.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPersonalizedFeedFullLeagueBinding
import etalon.sports.ru.extension.load
import feedtag.TagFeedLeague

class PersonalizedLeagueViewHolder(
    view: View,
    private val clickListener: (Boolean, String) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding { ItemPersonalizedFeedFullLeagueBinding.bind(it.itemView) }
    private lateinit var item: TagFeedLeague

    init {
        viewBinding.root.setOnClickListener {
            clickListener(!viewBinding.cbSelveVo.isChecked, item.id)
        }
    }

    fun bind(model: TagFeedLeague) {
        item = model
        viewBinding.tvPersonalizedFullTitle.text = item.title
        viewBinding.cbSelveVo.isChecked = item.isSelected
        viewBinding.imgPersonalized.load(item.image)
    }
}
