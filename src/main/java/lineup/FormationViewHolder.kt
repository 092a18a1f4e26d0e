/*
 * Fills a formation header row with the team name and a spaced-out formation string.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchFormationBinding

class FormationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchFormationBinding by viewBinding { viewHolder -> ItemMatchFormationBinding.bind(viewHolder.itemView) }

    fun bind(model: MatchFormationModel) {
        viewBinding.secondText.text = model.team
        // Every hyphen gets spaces around it, so "4-3-3" becomes "4 - 3 - 3".
        viewBinding.firstText.text = model.formation.replace("-", " - ")
    }

    companion object

}
