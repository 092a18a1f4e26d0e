/*
 * Fills one bar-style statistics row from a MatchStatisticModel. bind sets the number and title
 * texts, colours the two sides of the line view, sets its values and then starts its animation. It
 * also shows one of the two side backgrounds and picks the background shape from the row's place
 * in its group.
 */
package app.match.statistic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.R as BaseR
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchStatisticBinding

class BarStatisticViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemMatchStatisticBinding.bind(it.itemView)
    }

    fun bind(model: MatchStatisticModel) {
        val binding = viewBinding

        binding.awayValue.text = model.homeValue.toString()
        binding.homeValue.text = model.guestValue.toString()
        binding.titleText.text = model.title

        // The colour pair swaps on isBarcelona: when it is true the home side gets the accent
        // colour and the guest side the secondary line colour; otherwise the guest side gets the
        // accent.
        if (!model.isBarcelona) {
            binding.statisticLineView.setHomeTeamColor(
                ContextCompat.getColor(binding.root.context, R.color.statistic_line_secondary)
            )
            binding.statisticLineView.setGuestTeamColor(ContextCompat.getColor(binding.root.context, BaseR.color.accent))
        } else {
            binding.statisticLineView.setHomeTeamColor(ContextCompat.getColor(binding.root.context, BaseR.color.accent))
            binding.statisticLineView.setGuestTeamColor(
                ContextCompat.getColor(binding.root.context, R.color.statistic_line_secondary)
            )
        }

        // The values are set before playAnimation so the animation runs with this row's numbers,
        // which matters when a recycled holder still carries the previous row's values.
        binding.statisticLineView.setValues(model.homeValue, model.guestValue)
        binding.statisticLineView.playAnimation()

        val leftView = binding.leftBackground
        val rightView = binding.rightBackground
        setSideVisibility(leftView, rightView, model.isBarcelona)

        // isLast is checked before isFirst, so a model with both flags set gets the last-row
        // background. A row with neither flag gets the plain row colour.
        when {
            model.isLast -> {
                binding.leftBackground.setBackgroundResource(R.drawable.bg_statistic_row_last)
                binding.rightBackground.setBackgroundResource(R.drawable.bg_statistic_row_last)
            }
            model.isFirst -> {
                binding.leftBackground.setBackgroundResource(R.drawable.bg_statistic_row_first)
                binding.rightBackground.setBackgroundResource(R.drawable.bg_statistic_row_first)
            }
            else -> {
                binding.leftBackground.setBackgroundResource(R.color.statistic_row_background)
                binding.rightBackground.setBackgroundResource(R.color.statistic_row_background)
            }
        }
    }

    /**
     * Exactly one of the two views is visible: the left one when isBarcelona is true, the right
     * one otherwise.
     */
    private fun setSideVisibility(left: View, right: View, isBarcelona: Boolean) {
        left.visibility =  if (isBarcelona) View.VISIBLE else View.GONE
        right.visibility =  if (!isBarcelona) View.VISIBLE else View.GONE
    }
}
