/*
 * Shows one date as two text lines in a fixed-width row: the day on the left and, on the right,
 * either the weekday or the month. The row at selectedPosition gets the selected text color and
 * every other row the regular one. A click reports the row's adapter position to the listener,
 * which is the only way this holder signals a change.
 */
package datepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TextPairRowBinding
import base.AppColor
import java.util.Date
import converter.SportConverter

class DateViewHolder(
    private val binding: TextPairRowBinding,
    private val selectedPosition: Int,
    itemWidth: Int,
    private val changeDateListener: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The width is set once, when the holder is created, so all rows share the width given to
        // the adapter.
        binding.container.layoutParams.width = itemWidth
        binding.container.setOnClickListener { clickedView ->
            changeDateListener(adapterPosition)
        }
    }

    fun bind(item: Date) {
        // Both branches set the colors because holders are recycled; setting them only for the
        // selected row would leave the selected color on reused rows.
        if (selectedPosition == adapterPosition) {
            binding.leftText.setTextColor(
                ContextCompat.getColor(
                    binding.leftText.context,
                    AppColor.selectedTextColor
                )
            )
            binding.rightText.setTextColor(
                ContextCompat.getColor(
                    binding.leftText.context,
                    AppColor.selectedTextColor
                )
            )
        } else {
            binding.leftText.setTextColor(
                ContextCompat.getColor(
                    binding.leftText.context,
                    AppColor.regularTextColor
                )
            )
            binding.rightText.setTextColor(
                ContextCompat.getColor(
                    binding.leftText.context,
                    AppColor.regularTextColor
                )
            )
        }
        binding.leftText.apply { text = SportConverter.format(item, DAY_PATTERN) }
        // For example, selected 40 and position 5 give 35, which is above 30, so the month is
        // shown; position 20 gives 20, so the weekday is shown.
        val dateInterval = Math.abs(selectedPosition - adapterPosition)
        // Dates far from the selected one show the month instead of the weekday
        if (dateInterval > MORE_THEN_MONTH) {
            binding.rightText.apply { text = SportConverter.format(item, MONTH_PATTERN) }
        } else {
            binding.rightText.apply { text = SportConverter.format(item, DAY_OF_WEEK_PATTERN) }
        }
    }

    companion object DateViewHolderCompanion {
        /**
         * Format patterns passed to SportConverter.format in bind.
         */
        private const val DAY_PATTERN = "d"
        private const val MONTH_PATTERN = "MMM"
        private const val DAY_OF_WEEK_PATTERN = "EEE"
        /**
         * Threshold in rows, compared with a strict greater-than, so a distance of exactly 30
         * still shows the weekday.
         */
        private const val MORE_THEN_MONTH = 30

        /**
         * Inflates without attaching to parent, since RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): TextPairRowBinding = TextPairRowBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
