/*
 * Shows a player's club and national-team match counts as two numbers with animated progress bars.
 * Each bar gets that side's share of the combined total, as a percentage.
 */
package app.player.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.TeamTotalModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.databinding.ItemPlayerSummaryMatchesBinding

class PlayerMatchesProgressHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerSummaryMatchesBinding.bind(it.itemView)
    }

    fun bind(model: TeamTotalModel) {
        // The percentage comes from a float division, so it is not cut to an integer. With team 3
        // and national 1, the bars get 75 and 25. If both counts are 0, the 0/0 float division
        // gives NaN, which is replaced by 0f.
        val teamProgress = (model.teamTotal.toFloat() / (model.teamTotal + model.nationalTotal) * 100)
            .takeUnless { it.isNaN() } ?: 0f
        val nationalProgress = (model.nationalTotal.toFloat() / (model.teamTotal + model.nationalTotal) * 100)
            .takeUnless { it.isNaN() } ?: 0f

        viewBinding.winsText.text = model.teamTotal.toString()
        viewBinding.lossesText.text = model.nationalTotal.toString()
        viewBinding.winsProgress.setProgressWithAnimation(teamProgress)
        viewBinding.lossesProgress.setProgressWithAnimation(nationalProgress)
    }
}
