/*
 * Displays a single text row by copying the text property of the bound ResultViewHolder into the
 * layout's textView.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryLabelBinding

class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryLabelBinding by viewBinding(ItemMatchSummaryLabelBinding::bind)

    fun bind(item: ResultViewHolder) {
        viewBinding.textView.text = item.text
    }
}
