/*
 * Fills one cancelled-match row from an OtherBelneMexEntity and reports its id on tap. The click
 * listener is set once at construction but reads matchId when tapped, so each bind overwrites it
 * and a recycled row reports the match it currently shows.
 */
package match.otherlist

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.SportConverter
import etalon.sports.ru.extension.formatMatchDate
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.withTeams
import etalon.sports.ru.match.databinding.ItemOtherMatchListUnknownBinding
import belnemex.OtherBelneMexEntity

@SuppressLint("SetTextI18n")
class MatchCancelledHolder(view: View, onClickMatchListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListUnknownBinding by viewBinding(ItemOtherMatchListUnknownBinding::bind)
    /**
     * Assigned only in bind; a tap before the first bind would throw because this lateinit is
     * still uninitialized.
     */
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener.invoke(matchId)
        }
    }

    fun bind(item: OtherBelneMexEntity) {
        matchId = item.id
        val binding = viewBinding

        // Inside the block, timeText receives the home team's name, homeScore the away team's name
        // and awayScore the formatted scheduledAt; a null team gives empty text.
        withTeams(item.home, item.away) { home, away ->
            with(binding) {
                timeText.text = home.team?.name ?: ""
                homeScore.text = away.team?.name ?: ""
                awayScore.text = item.scheduledAt.formatMatchDate()

                imgHomeTeam.loadImage(
                    SportConverter.teamLogo(
                        home,
                        RemoteConfig.isSwitchEnabled()
                    )
                )
                imgAwayTeam.loadImage(
                    SportConverter.teamLogo(
                        away,
                        RemoteConfig.isSwitchEnabled()
                    )
                )
            }

        }
    }

}
