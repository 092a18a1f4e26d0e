/*
 * Styles one divider row to match the block it separates, setting padding and background from the
 * model's isSubstitution flag.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getDimenPixels
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchFormationDividerBinding

class FormationDividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchFormationDividerBinding by viewBinding { viewHolder -> ItemMatchFormationDividerBinding.bind(viewHolder.itemView) }

    /**
     * Read from resources once per holder and reused on every bind.
     */
    private val padding = itemView.getDimenPixels(R.dimen.divider_padding)

    fun bind(dividerModel: MatchFormationDividerModel){
        // Top padding is always applied, and bottom padding only for substitution dividers. For
        // example, isSubstitution false gives (0, padding, 0, 0).
        viewBinding.contentFrame.setPadding(0,padding,0,if (dividerModel.isSubstitution) padding else 0)
        viewBinding.contentFrame.setBackgroundResource(
            if (dividerModel.isSubstitution) R.color.substitution_background else android.R.color.white
        )
    }

}
