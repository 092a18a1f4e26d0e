/*
 * Shows one other match in the tour: the home team name as the subtitle, the away team name as the
 * title, and a score cell whose background and text depend on the match status.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.DrawableIds
import app.match.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.toDateText
import etalon.sports.ru.match.databinding.ItemMatchSummaryTourBinding
import matchstatus.MatchStatus
import belnemex.OtherBelneMexEntity

class TourSummaryViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryTourBinding by viewBinding {
        ItemMatchSummaryTourBinding.bind(it.itemView)
    }

    fun bind(entity: OtherBelneMexEntity) {
        // A missing side, team or name shows as empty text.
        viewBinding.subtitleText.text = entity.home?.team?.name ?: ""
        viewBinding.titleText.text = entity.away?.team?.name ?: ""
        // Only LIVE gets the live score background; RESULT shares the plain one with every other
        // status.
        viewBinding.scoreText.setBackgroundResource(if (entity.status == MatchStatus.LIVE) DrawableIds.bg_score_live else DrawableIds.bg_score)
        // LIVE and RESULT show both scores through score_format; any other status shows
        // scheduledAt as date text.
        viewBinding.scoreText.text = when (entity.status) {
            MatchStatus.LIVE,
            MatchStatus.RESULT -> {
                viewBinding.root.context.getString(
                    StringIds.score_format,
                    entity.home?.score,
                    entity.away?.score
                )
            }
            else -> entity.scheduledAt.toDateText()
        }
    }
}
