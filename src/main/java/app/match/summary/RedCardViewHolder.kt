/*
 * Lists red card events in two newline-separated columns, one line per event made of the minute
 * and the player's last name. Events whose team equals home, ignoring case, go into titleBuilder.
 * All others, including a null team, go into subtitleBuilder. Optional top padding follows.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.setTopPadding
import etalon.sports.ru.match.databinding.ItemMatchSummaryEventBinding

class RedCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryEventBinding by viewBinding(ItemMatchSummaryEventBinding::bind)

    fun bind(item: MatchSummaryRedCardEventModel) {
        with(viewBinding) {

            val titleBuilder = StringBuilder()
            val subtitleBuilder = StringBuilder()

            item.redCardEventList.forEach {
                // A missing player yields just the minute, for example 67' with nothing after it.
                if ("home".equals(it.team, true)) {
                    // The newline goes in only before the second and later entries, so a column
                    // never starts with a blank line.
                    if (titleBuilder.isNotEmpty()) {
                        titleBuilder.append('\n')
                    }

                    titleBuilder
                        .append("${it.matchTime}' ")
                        .append(it.player?.lastName ?: "")
                } else {
                    if (subtitleBuilder.isNotEmpty()) {
                        subtitleBuilder.append('\n')
                    }
                    subtitleBuilder
                        .append("${it.matchTime}' ")
                        .append(it.player?.lastName ?: "")
                }
            }

            subtitle.text = titleBuilder
            title.text = subtitleBuilder

            // toInt truncates, so a density of 2.75 gives 55 px and a density of 1.5 gives 30 px.
            if (item.withPadding) {
                // 20dp converted to pixels
                root.setTopPadding((20 * root.context.resources.displayMetrics.density).toInt())
            } else {
                // Resetting to 0 clears padding that a recycled holder may still carry from an
                // earlier row.
                root.setTopPadding(0)
            }
        }
    }
}
