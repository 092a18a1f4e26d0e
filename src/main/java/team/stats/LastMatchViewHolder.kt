/*
 * Renders a LastMatchesItem as a row of small result views, one for each match that has a winner.
 * Each view shows the opponent's logo in greyscale and a colored result label. bind rebuilds the
 * row from scratch each time, and three private TextView extensions set the label's color and text
 * from AppColor and StringIds.
 */
package team.stats

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.remoteconfig.RemoteConfig
import base.AppColor
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.team.databinding.ItemLastMatchResultBinding
import etalon.sports.ru.team.databinding.ItemTeamLastMatchListBinding

internal class LastMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemTeamLastMatchListBinding::bind)
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(itemView.context) }
    /**
     * 12 dp converted to whole pixels, for example 24 px at density 2.0.
     */
    private val itemSpacing = (12 * view.context.resources.displayMetrics.density).toInt()

    fun bind(model: LastMatchesItem) {
        // Holders are recycled, so the old result views are dropped first; without this, a rebind
        // would append to the previous item's row.
        viewBinding.layoutMatches.removeAllViews()
        model.items.forEachIndexed { index, item ->
            if (item.match.winner != null) {
                val binding = ItemLastMatchResultBinding.inflate(inflater)
                // The opponent's logo is shown; the result is read from the side Barcelona played on
                when (item.match.away?.team?.id == "barcelona") {
                    true -> {
                        binding.imgResultTeam.loadImage(item.match.home?.team?.logo?.main)
                        when (item.match.winner) {
                            MatchOutcome.HOME -> binding.txtResult.resultHome()
                            MatchOutcome.AWAY -> binding.txtResult.resultAway()
                            MatchOutcome.DRAW -> binding.txtResult.resultDraw()
                            else -> Unit
                        }
                    }
                    else -> {
                        binding.imgResultTeam.loadImage(item.match.away?.team?.logo?.main)
                        when (item.match.winner) {
                            // When the compared team id is not on the away side, the outcomes are
                            // mirrored. In both branches the away style then marks a win for that
                            // team and the home style a loss. UNKNOWN leaves the label as
                            // inflated.
                            MatchOutcome.HOME -> binding.txtResult.resultAway()
                            MatchOutcome.AWAY -> binding.txtResult.resultHome()
                            MatchOutcome.DRAW -> binding.txtResult.resultDraw()
                            else -> Unit
                        }
                    }
                }
                // Padding goes by position in model.items, which counts matches skipped for having
                // no winner. With a single match, index 0 is also the last index, so the left
                // padding set next replaces this one.
                if (index == 0) binding.root.setPadding(0, 0, itemSpacing, 0)
                if (index == model.items.indices.last) binding.root.setPadding(itemSpacing, 0, 0, 0)
                binding.imgResultTeam.colorFilter = ColorMatrixColorFilter(ColorMatrix().also { it.setSaturation(0f) })
                viewBinding.layoutMatches.addView(binding.root)
            }
        }
    }

    private fun TextView.resultDraw() {
        setTextColor(ContextCompat.getColor(context, AppColor.RESULT_DRAW))
        text = context.getString(StringIds.RESULT_DRAW)
    }

    private fun TextView.resultAway() {
        setTextColor(ContextCompat.getColor(context, AppColor.RESULT_AWAY))
        text = context.getString(StringIds.RESULT_AWAY)
    }

    private fun TextView.resultHome() {
        setTextColor(ContextCompat.getColor(context, AppColor.RESULT_HOME))
        text = context.getString(StringIds.RESULT_HOME)
    }

    companion object
}
