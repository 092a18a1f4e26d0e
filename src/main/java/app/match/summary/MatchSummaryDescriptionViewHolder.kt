/*
 * Shows a MatchSummaryDescriptionModel by writing its text into the item's text view, through a
 * binding created lazily from the holder's view.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryDescriptionBinding

class MatchSummaryDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryDescriptionBinding::bind)

    fun bind(model: MatchSummaryDescriptionModel) {
        viewBinding.textView.setText(model.text)
    }

}
