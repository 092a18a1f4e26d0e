/*
 * Sizes the two bars of one year's goals-and-assists column in a RecyclerView row and fills its
 * labels. bind turns each count into a height in dp, multiplies it by screen density and truncates
 * to whole pixels, and gives both bars a fixed width of 8dp.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryStatGoalsAssistsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import model.StatYearGoalsAssistsModel

class GoalsAssistsStatHolder(view: View) :
    RecyclerView.ViewHolder(view)
{

    private val binding by viewBinding {
        SummaryStatGoalsAssistsBinding.bind(it.itemView)
    }

    fun bind(model: StatYearGoalsAssistsModel) = with(binding) {
        val density = root.context.resources.displayMetrics.density
        val width = (8f * density).toInt()
        // Bar heights grow with the counts, 4dp per item
        val goalsHeight = when {
            model.goals >= 2 && model.assists == 0 -> (model.goals.toFloat() * 4f * density).toInt()
            model.goals >= 2 && model.assists > 0 -> ((model.goals.toFloat() * 4f + 8f) * density).toInt()
            // The branch above already takes two or more goals, so only a single goal with assists
            // reaches here, giving 16dp.
            model.goals in 1 .. 2 && model.assists > 0 -> (16f * density).toInt()
            model.goals != 0 -> (8f * density).toInt()
            else -> 0
        }
        
        val goalsLp = LinearLayout.LayoutParams(width, goalsHeight)
          
        val assistsHeight = when {
            model.assists >= 2 -> (model.assists.toFloat() * 4f * density).toInt()
            model.assists != 0 -> (8f * density).toInt()
            else -> 0
        }
        val assistsLp = LinearLayout.LayoutParams(width, assistsHeight)
        // The negative margin pulls the goals bar 8dp down over the assists bar, but only when
        // both bars are drawn.
        if (model.goals > 0 && model.assists > 0) goalsLp.bottomMargin = (-8 * density).toInt()
        
        assistsBar.layoutParams = assistsLp
        goalsBar.layoutParams = goalsLp
        
        
        goalsCount.text = model.goals.toString()
        assistsCount.text = model.assists.toString()
        // Previous year on the first line, the given year on the second
        yearText.text = SpannableStringBuilder().apply { 
            append((model.year.toInt() - 1).toString())
            append('\n')
            append(model.year)
        }
    }

}
