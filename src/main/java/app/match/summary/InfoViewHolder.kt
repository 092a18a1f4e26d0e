/*
 * Fills the match info card with tournament, venue and optional referee lines. Each line is a span
 * built from a string resource plus a colored copy of the value. One SpannableStringBuilder serves
 * all three views and is cleared after each assignment, so the sections must be built one after
 * another.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applyBold
import etalon.sports.ru.extension.appendColored
import etalon.sports.ru.extension.colorOf
import etalon.sports.ru.match.databinding.ItemMatchSummaryInfoBinding

class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryInfoBinding by viewBinding(ItemMatchSummaryInfoBinding::bind)

    fun bind(item: MatchSummaryInfoModel) {

        with(viewBinding) {
            val builder = SpannableStringBuilder()

            value.apply {
                builder.append(root.context.getString(StringIds.TOURNAMENT_LABEL, item.tournamentName))

                builder.applyBold(item.tournamentName)
                builder.appendColored(item.tournamentName, colorOf(root, AppColor.labelColor))

                text = builder

                // Clearing here keeps the venue line from starting with the tournament text.
                builder.clear()
            }

            unit.apply {
                builder.append(root.context.getString(StringIds.VENUE_LABEL, item.venue))
                builder.appendColored(item.venue, colorOf(root, AppColor.labelColor))

                text = builder

                builder.clear()
            }

            txtReferee.apply {
                // A null referee hides the line and skips building its text, so the view keeps
                // whatever text it had before.
                isVisible = item.referee != null
                item.referee?.let { referee ->

                    builder.append(root.context.getString(StringIds.REFEREE_LABEL, referee))
                    builder.appendColored(referee, colorOf(root, AppColor.labelColor))

                    text = builder

                    builder.clear()
                }
            }
        }
    }
}
