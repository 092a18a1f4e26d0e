/*
 * Draws a goal row upright for the home side and turned upside down for the away side, adjusting
 * padding to match.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.dimen
import etalon.sports.ru.match.databinding.ItemMatchGoalBinding
import matchres.DimenResIds

class MatchGoalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate = viewBinding(ItemMatchGoalBinding::bind)
    private val viewBinding: ItemMatchGoalBinding by viewBindingDelegate

    /**
     * The three paddings are read once per holder and reused on every bind.
     */
    private val topPadding = itemView.dimen(DimenResIds.goalTopPadding)
    private val defaultBottomPadding = itemView.dimen(DimenResIds.goalBottomPadding)
    private val flippedBottomPadding = itemView.dimen(DimenResIds.goalFlippedBottomPadding)

    fun bind(model: MatchGoalModel) {
        val binding = viewBinding
        // Both branches set rotation and padding, so a recycled holder that last showed an away
        // goal does not stay flipped when it shows a home goal.
        if (model.isHome) {
            binding.contentLayout.rotation = 0f
            binding.contentLayout.setPadding(0, 0, 0, defaultBottomPadding)
        } else {
            // Away goals are drawn upside down
            binding.contentLayout.rotation = 180f
            // The rotation turns the padding with the content, so the top padding set here shows
            // at the visual bottom of the flipped row.
            binding.contentLayout.setPadding(0, topPadding, 0, flippedBottomPadding)
        }
    }
}
