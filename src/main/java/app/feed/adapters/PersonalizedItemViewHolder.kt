/*
 * Shows the world-football tag as a checkable row with a fixed title and icon. The tap handler set
 * in init reads the item stored by bind, so bind must run before any tap.
 */
package app.feed.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import common.R as CommonR
import databinding.ItemPersonalizedFeedFullLeagueBinding
import etalon.sports.ru.extension.getString
import feed.R
import feedtag.TagFeedWorldFootball

class PersonalizedItemViewHolder(
    view: View,
    private val clickListener: (Boolean, String) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding { ItemPersonalizedFeedFullLeagueBinding.bind(it.itemView) }
    private lateinit var item: TagFeedWorldFootball

    init {
        viewBinding.root.setOnClickListener {
            // Sends the requested state, the opposite of the current check (an unchecked row gives
            // true), plus the tag id; the checkbox is not toggled here.
            clickListener(!viewBinding.cbSelveVo.isChecked, item.id)
        }
    }

    fun bind(model: TagFeedWorldFootball) {
        item = model
        viewBinding.tvPersonalizedFullTitle.text = viewBinding.root.getString(CommonR.string.world_football)
        viewBinding.cbSelveVo.isChecked = item.isSelected
        viewBinding.imgPersonalized.setImageResource(R.drawable.ic_world_football)
    }
}
