/*
 * Builds the goal summary row: score events whose team equals home, ignoring case, go into the
 * left column and all others into the right, each optionally followed by an assist name on its own
 * line.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.appendLineBreak
import etalon.sports.ru.extension.applyPadding
import etalon.sports.ru.extension.applyTextSize
import etalon.sports.ru.match.databinding.ItemMatchSummaryEventBinding

class EventSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemMatchSummaryEventBinding::bind)

    fun bind(item: MatchSummaryScoreEventModel) {
        viewBinding.apply {
            val leftText = SpannableStringBuilder()
            val rightText = SpannableStringBuilder()
            item.scoreEvents.forEach {
                if ("home".equals(it.team, true)) {
                    // Breaks go only between entries, so the first entry starts at the top with no
                    // blank line above it.
                    if (leftText.isNotEmpty()) leftText.appendLineBreak()
                    leftText.append("${it.minute}' ")
                    leftText.append(it.goalScorer?.lastName ?: "")
                    val assist = it.assist?.lastName
                    if (!assist.isNullOrEmpty()) {
                        leftText.appendLineBreak()
                        leftText.append(assist)
                        leftText.applyTextSize(assist, 12)
                    }
                } else {
                    if (rightText.isNotEmpty()) rightText.appendLineBreak()
                    // The right side mirrors the left with the name before the minute: a missing
                    // scorer at minute 67 gives " 67'".
                    rightText.append("${it.goalScorer?.lastName ?: ""}")
                    rightText.append(" ${it.minute}'")
                    val assist = it.assist?.lastName
                    if (!assist.isNullOrEmpty()) {
                        rightText.appendLineBreak()
                        rightText.append(assist)
                        rightText.applyTextSize(assist, 12)
                    }
                }
            }

            subtitle.text = leftText
            title.text = rightText

            if (item.withPadding) {
                // The 20 is scaled by display density to pixels, e.g. 20 × 2.0 = 40; the else
                // branch resets padding to 0 so a recycled row keeps no old padding.
                root.applyPadding((20 * root.context.resources.displayMetrics.density).toInt())
            } else {
                root.applyPadding(0)
            }
        }
    }

    companion object
}
