/*
 * Shows one summary action as a button and passes that action's MatchSummaryAction to the listener
 * on tap.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryActionBinding

class ActionViewHolder(
    view: View,
    actionListener: (MatchSummaryAction) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryActionBinding by viewBinding(ItemMatchSummaryActionBinding::bind)
    private lateinit var item: MatchSummaryActionModel

    init {
        // The listener reads item at click time, so a recycled holder reports the model from its
        // last bind. A tap before the first bind would hit the unset lateinit.
        viewBinding.button.setOnClickListener { actionListener.invoke(item.action) }
    }

    fun bind(item: MatchSummaryActionModel) {
        this.item = item
        with(viewBinding) {
            button.text = item.title
        }
    }
}
