/*
 * Holds a row that calls the supplied callback when tapped anywhere; binding only sets the icon
 * background's drawable level to a fixed value.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryDiscussBinding

class DiscussViewHolder(
    view: View,
    discussListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryDiscussBinding by viewBinding {
        ItemMatchSummaryDiscussBinding.bind(it.itemView)
    }

    /**
     * The click listener is attached once when the holder is created, so it stays in place across
     * rebinds.
     */
    init {
        itemView.setOnClickListener { discussListener() }
    }

    fun bind(model: Repository) {
        // 5000 is the middle of the drawable level range 0..10000
        viewBinding.icon.background.level = 5000
    }

    companion object
}
