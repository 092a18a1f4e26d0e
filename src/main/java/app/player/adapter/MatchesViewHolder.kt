/*
 * RecyclerView holder that renders one previous match of a player: the date, the tournament, the
 * opponent after a highlighted versus label, the score and a coloured result word. bind fills
 * every view from a PreviousMatchModel. Three private helpers each set the result TextView's
 * colour and text from resources, and the winner and isHome flags decide which one runs.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import model.PreviousMatchModel
import model.Winner
import base.R as BaseR
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.highlight
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ItemPlayerMatchesBinding

class MatchesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemPlayerMatchesBinding::bind)

    /**
     * Each result helper sets both colour and text, so a recycled row never keeps the previous
     * match's styling.
     */
    private fun showNeutralResult(view: TextView) {
        with(view) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.color_neutral
                )
            )
            text = context.getString(R.string.player_result_neutral)
        }
    }

    private fun showPositiveResult(view: TextView) {
        with(view) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.color_positive
                )
            )
            text = context.getString(R.string.player_result_positive)
        }
    }

    private fun showNegativeResult(view: TextView) {
        with(view) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.color_negative
                )
            )
            text = context.getString(R.string.player_result_negative)
        }
    }

    /**
     * Must run on every bind, because every field, including the result, is overwritten here.
     */
    fun bind(model: PreviousMatchModel) {
        with(viewBinding) {
            textOne.text = model.scheduledAtStamp.formatDate()
            textFive.text = model.tournamentName
            // The versus string is appended, highlight is then applied with that same string, and
            // the team name follows.
            textFour.text =
                SpannableStringBuilder().append(root.context.getString(R.string.player_last_vs))
                    .highlight(root.context.getString(R.string.player_last_vs)).append(model.teamName)
            val resultView = txtPrevResult
            // An AWAY winner shows negative when isHome is true and positive otherwise; HOME is the
            // reverse; any other value shows neutral.
            when (model.winner) {
                Winner.AWAY -> if (model.isHome) showNegativeResult(resultView) else showPositiveResult(
                    resultView
                )
                Winner.HOME -> if (model.isHome) showPositiveResult(resultView) else showNegativeResult(
                    resultView
                )
                else -> showNeutralResult(resultView)
            }
            // The score string is always formatted with the home score first and the away score
            // second, regardless of isHome.
            textThree.text = root.context.getString(R.string.player_score, model.homeScore, model.awayScore)
        }
    }
}
