/*
 * Binds one row of a previous-match statistic: an icon, a title, and a value colored by its sign.
 * Two dividers switch places depending on whether the row is the last one.
 */
package app.player.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import model.MatchStatModel
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.resolveTitle
import etalon.sports.ru.player.databinding.ItemPlayerSummaryPreviousStatBinding

class PreviousStatHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerSummaryPreviousStatBinding.bind(it.itemView)
    }

    fun bind(model: MatchStatModel) {
        viewBinding.apply {
            titleText.setCompoundDrawablesWithIntrinsicBounds(model.icon, 0, 0, 0)
            titleText.text = root.resolveTitle(model.titleId)

            // Only values above zero use the positive color. Zero and negative values use the
            // neutral color.
            if (model.value > 0) {
                valueText.setTextColor(ContextCompat.getColor(root.context, AppColor.statPositive))
            } else {
                valueText.setTextColor(ContextCompat.getColor(root.context, AppColor.statNeutral))
            }

            valueText.text = model.value.toString()

            // Rows that are not last show the divider between statistics. Only the last row shows
            // the bottom divider, so exactly one of the two is visible.
            dividerBetweenStat.visibility = if (model.isLast) View.GONE else View.VISIBLE
            dividerBottom.visibility = if (model.isLast) View.VISIBLE else View.GONE
        }
    }
}
