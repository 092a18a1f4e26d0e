/*
 * Binds a finished-match teaser: team logos and names, the score, either a result label with the
 * tournament name or the scheduled date, and penalty scores when there are any. bind stores the
 * model in item, and the click listener set once in init reads that field. A click therefore
 * reports the model last bound to this recycled holder, and bind must run before any click.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.imageUrl
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.databinding.ItemMatchSummaryResultTeaserBinding

class MatchResultTeaserViewHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryResultTeaserBinding::bind)
    private lateinit var item: MatchSummaryTeaserModel

    private fun setPenaltyVisibility(show: Boolean) {
        viewBinding.apply {
            txtHomePenalty.visibility = if (show) View.VISIBLE else View.GONE
            txtAwayPenalty.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun bind(teaserModel: MatchSummaryTeaserModel) {
        item = teaserModel
        viewBinding.apply {
            txtTournament.text = teaserModel.season.tournament?.name
            // News teasers show the tournament and a fixed result status string; other teasers
            // hide the tournament and show the formatted scheduled time instead.
            txtTournament.visibility = if (teaserModel.isNewsTeaser) View.VISIBLE else View.GONE
            if (teaserModel.isNewsTeaser) {
                statusText.text = root.getString(StringIds.match_result_status)
            } else {
                statusText.text = teaserModel.scheduledAtStamp.formatDate()
            }

            val homeSide = teaserModel.home
            imgHomeTeam.loadImage(homeSide?.let { it.imageUrl(RemoteConfig.isSwitchEnabled()) })
            val awaySide = teaserModel.away
            imgAwayTeam.loadImage(awaySide?.let { it.imageUrl(RemoteConfig.isSwitchEnabled()) })

            awayLabel.text = homeSide?.team?.name ?: ""
            homeLabel.text = awaySide?.team?.name ?: ""

            // A missing side counts as score 0 in the formatted score.
            timeText.text = root.context.getString(StringIds.match_score_format,
                homeSide?.score ?: 0,
                awaySide?.score ?: 0)
            // Penalties show only when both sides exist and at least one penalty score is above 0:
            // 0 and 0 hides them, 4 and 3 shows both; the elvis branch hides them when safeLet
            // yields null.
            safeLet(teaserModel.home, teaserModel.away,
                { home, away ->
                    if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                        setPenaltyVisibility(false)
                    } else {
                        setPenaltyVisibility(true)
                        txtHomePenalty.text = home.penaltyScore.toString()
                        txtAwayPenalty.text = away.penaltyScore.toString()
                    }
                }) ?: setPenaltyVisibility(false)
        }
    }

    companion object {
        private fun onItemClick(onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit, holder: MatchResultTeaserViewHolder, it: View?) {
            onMatchBigTeaserListener(holder.item)
        }
    }

    init {
        viewBinding.container.setOnClickListener {
            onItemClick(
                onMatchBigTeaserListener,
                this,
                it
            )
        }
    }
}
