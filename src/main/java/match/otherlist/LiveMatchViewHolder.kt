/*
 * Shows one live match row: current minute, team names, score, logos and, when present, penalty
 * scores, with a click that reports the match id. bind writes the minute right away; the remaining
 * fields and the penalty visibility are set inside the loadTeams callback.
 */
package match.otherlist

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import app.remoteconfig.RemoteConfig
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.loadTeams
import etalon.sports.ru.match.databinding.ItemOtherMatchListLiveBinding
import sport.formatMinute
import sport.teamLogo
import belnemex.OtherBelneMexEntity

class LiveMatchViewHolder(view: View, onClickMatchListener: (id: String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListLiveBinding by viewBinding(ItemOtherMatchListLiveBinding::bind)

    /**
     * Assigned in bind; a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var matchId: String
    
    init {
        // Set once; the id is read at click time, so a reused holder reports the newest match.
        viewBinding.root.setOnClickListener { onItemClick(onClickMatchListener, this, it) }
    }

    private fun onItemClick(onClickMatch: (id: String) -> Unit, holder: LiveMatchViewHolder, view: View) {
        onClickMatch(holder.matchId)
    }

    fun bind(model: OtherBelneMexEntity) {
        matchId = model.id
        // The minute is written before loadTeams, so it shows even if team data never arrives.
        viewBinding.txtMinute.text = viewBinding.root.context.getString(StringIds.MATCH_MINUTE, formatMinute(model.currentMinute))
        // If loadTeams returns null, the elvis after the block hides both penalty fields.
        loadTeams(model.home, model.away) { home, away ->
            with(viewBinding) {
                txtHomeTeam.text = home.team?.name.orEmpty()
                txtAwayTeam.text = away.team?.name.orEmpty()

                // Home and away scores are filled into the MATCH_SCORE format string.
                txtScore.text = viewBinding.root.context.getString(StringIds.MATCH_SCORE, home.score, away.score)

                imgHomeTeam.loadImage(home.teamLogo(RemoteConfig.isSwitchEnabled()))
                imgAwayTeam.loadImage(away.teamLogo(RemoteConfig.isSwitchEnabled()))

                // Penalties show when either side has more than zero; for example 0 and 3 show "0"
                // and "3", while 0 and 0 or negative values hide both fields.
                if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                    setPenaltyVisibility(false)
                } else {
                    setPenaltyVisibility(true)
                    txtHomePenalty.text = home.penaltyScore.toString()
                    txtAwayPenalty.text = away.penaltyScore.toString()
                }
            }
        } ?: setPenaltyVisibility(false)

    }

    /**
     * Both penalty fields always share one state; GONE also removes them from layout, so they take
     * no space when hidden.
     */
    private fun setPenaltyVisibility(visible: Boolean) {
        viewBinding.txtHomePenalty.visibility = if (visible) VISIBLE else GONE
        viewBinding.txtAwayPenalty.visibility = if (!visible) GONE else VISIBLE
    }
}
