/*
 * Binds a section label, setting its text and picking the substitution background or plain white.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryLabelBinding
import app.match.ColorResIds

class MatchSummaryLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate = viewBinding(ItemMatchSummaryLabelBinding::bind)
    private val viewBinding: ItemMatchSummaryLabelBinding by viewBindingDelegate

    fun bind(model: MatchSummaryLabelModel) {
        val binding = viewBinding
        binding.textView.text = model.label
        // Both cases set the background, so a recycled label never keeps the previous row's
        // colour.
        binding.textView.setBackgroundResource(
            if (model.isSubstitution) ColorResIds.substitutionBackground else android.R.color.white
        )
    }
}
