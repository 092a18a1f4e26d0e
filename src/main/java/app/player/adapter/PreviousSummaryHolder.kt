/*
 * Shows a player's previous match: the opponent line, a win, draw or loss label, and the score.
 * bind works out the result from the player's side by comparing the winning side with isHome. Each
 * TextView helper sets both the color and the text, so a recycled view never keeps a stale
 * pairing.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import model.PreviousMatchModel
import model.Winner
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.appendBold
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ItemPlayerSummaryPreviousBinding

class PreviousSummaryHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerSummaryPreviousBinding.bind(it.itemView)
    }

    /**
     * Each helper pairs a result color with its string. The result label is always set through one
     * of these helpers.
     */
    private fun TextView.showDraw() {
        setTextColor(ContextCompat.getColor(context, AppColor.resultDraw))
        text = context.getString(R.string.draw)
    }

    private fun TextView.showWin() {
        setTextColor(ContextCompat.getColor(context, AppColor.resultWin))
        text = context.getString(R.string.win)
    }

    private fun TextView.showLoss() {
        setTextColor(ContextCompat.getColor(context, AppColor.resultLoss))
        text = context.getString(R.string.loss)
    }

    fun bind(model: PreviousMatchModel) {
        if (model.teamName != null) {
            // The opponent line is built from the player_last_vs string and the team name, only
            // when a team name exists.
            viewBinding.lastVsText.text = SpannableStringBuilder().let {
                it.append(viewBinding.root.context.getString(R.string.player_last_vs)).appendBold(
                    viewBinding.root.context.getString(R.string.player_last_vs)
                ).append(model.teamName)
            }
        } else {
            // Clearing the text stops a recycled view from showing an earlier opponent.
            viewBinding.lastVsText.text = null
        }

        // The winner is given as home or away, so it is flipped for an away player. For example,
        // AWAY with isHome false is a win. Any other value goes to the else branch and shows a
        // draw.
        when (model.winner) {
            Winner.AWAY -> {
                if (model.isHome) {
                    viewBinding.txtPrevResult.showLoss()
                } else {
                    viewBinding.txtPrevResult.showWin()
                }
            }

            Winner.HOME -> {
                if (model.isHome) {
                    viewBinding.txtPrevResult.showWin()
                } else {
                    viewBinding.txtPrevResult.showLoss()
                }
            }

            else -> viewBinding.txtPrevResult.showDraw()
        }

        // The score is always formatted home first, then away, whichever side the player was on.
        viewBinding.scoreText.text = viewBinding.root.context.getString(
            R.string.score_format,
            model.homeScore,
            model.awayScore
        )
    }
}
