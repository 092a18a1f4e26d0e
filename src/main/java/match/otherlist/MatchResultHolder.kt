/*
 * Fills a finished-match row and reports its id on tap. The date is written for every item, then
 * inside withTeams the two team names, a score string built from both sides' scores and both
 * logos. Penalty views appear only when at least one side's penalty score is positive; they are
 * hidden otherwise or when withTeams yields null. The init listener reads matchId, refreshed by
 * each bind.
 */
package match.otherlist

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.SportConverter
import etalon.sports.ru.extension.formatMatchDate
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.withTeams
import etalon.sports.ru.match.databinding.ItemOtherMatchListResultBinding
import belnemex.OtherBelneMexEntity

/**
 * Holder для матчей из ДРУГИХ ТУРНИРОВ
 */

@SuppressLint("SetTextI18n")
class MatchResultHolder(view: View, onClickMatchListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListResultBinding by viewBinding(ItemOtherMatchListResultBinding::bind)
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener.invoke(matchId)
        }
    }

    fun bind(item: OtherBelneMexEntity) {
        matchId = item.id
        val binding = viewBinding

        // Written outside withTeams so the date is set even when that block is skipped.
        binding.dateText.text = item.scheduledAt.formatMatchDate()
        val isPenaltyScore = withTeams(item.home, item.away) { home, away ->
            with(binding) {
                awayRankText.text = home.team?.name ?: ""
                homeRankText.text = away.team?.name ?: ""
                teamNameText.text = binding.root.context.getString(StringIds.MATCH_SCORE_FORMAT, home.score, away.score)

                imgHomeTeam.loadImage(SportConverter.teamLogo(home, RemoteConfig.isSwitchEnabled()))
                imgAwayTeam.loadImage(SportConverter.teamLogo(away, RemoteConfig.isSwitchEnabled()))

                // Example: penalties 0 and 0 hide both views; 4 and 3, or 0 and 2, show them with
                // those numbers.
                if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                    setPenaltiesVisible(false)
                } else {
                    setPenaltiesVisible(true)
                    txtHomePenalty.text = home.penaltyScore.toString()
                    txtAwayPenalty.text = away.penaltyScore.toString()
                }
            }
        }

        // no teams to show: hide the penalty scores
        isPenaltyScore ?: setPenaltiesVisible(false)
    }

    /**
     * Switches both penalty views as a pair, so within this method they always end with the same
     * visibility.
     */
    private fun setPenaltiesVisible(isVisible: Boolean) =
        with(viewBinding) {
            txtHomePenalty.isVisible = isVisible
            txtAwayPenalty.isVisible = isVisible
        }

}
