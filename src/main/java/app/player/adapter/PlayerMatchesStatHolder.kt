/*
 * Binds one statistic row: an icon and a resolved title, then the value, colored by its sign. The
 * divider under the row is shown on every row except the last.
 */
package app.player.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import model.MatchStatModel
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.resolveTitle
import etalon.sports.ru.player.databinding.ItemPlayerMatchesStatBinding

class PlayerMatchesStatHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerMatchesStatBinding.bind(it.itemView)
    }

    fun bind(model: MatchStatModel) {
        viewBinding.apply {
            textOne.setCompoundDrawablesRelativeWithIntrinsicBounds(model.icon, 0, 0, 0)
            textOne.text = root.resolveTitle(model.titleId)

            // Only strictly positive values get the positive color. Zero and negative values fall
            // to the neutral color.
            if (model.value > 0) {
                leagueText.setTextColor(ContextCompat.getColor(root.context, AppColor.statPositive))
            } else {
                leagueText.setTextColor(ContextCompat.getColor(root.context, AppColor.statNeutral))
            }
            leagueText.text = model.value.toString()

            // Hiding the divider on the last row keeps a line from being drawn under the final
            // statistic.
            dividerBottom.visibility = if (model.isLast) View.GONE else View.VISIBLE
        }
    }
}
