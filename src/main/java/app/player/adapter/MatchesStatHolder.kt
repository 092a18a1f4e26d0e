/*
 * Sizes the single bar of one year's matches column in a RecyclerView row and fills its count and
 * year labels. bind computes the height in dp, multiplies it by density and sets a fixed 16dp
 * width.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryStatMatchesBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import model.StatYearModel

class MatchesStatHolder(view: View) :
    RecyclerView.ViewHolder(view)
{

    private val binding by viewBinding {
        SummaryStatMatchesBinding.bind(it.itemView)
    }

    fun bind(model: StatYearModel) = with(binding) {
        val density = root.context.resources.displayMetrics.density
        val width = (16f * density).toInt()
        // Above 8 matches the bar grows by 2dp per match
        val height = when {
            model.matches > 8 -> (model.matches.toFloat() * 2f * density).toInt()
            model.matches != 0 -> (16f * density).toInt()
            else -> 0
        }
        
        val lp = LinearLayout.LayoutParams(width, height)
        // Bottom gravity pins the bar to the base of its LinearLayout parent.
        lp.gravity = Gravity.BOTTOM
        matchesBar.layoutParams = lp
        
        
        matchesCount.text = model.matches.toString()
        // Previous year on the first line, the given year on the second
        yearText.text = SpannableStringBuilder().apply { 
            append((model.year.toInt() -1).toString())
            append('\n')
            append(model.year)
        }
    }

}
