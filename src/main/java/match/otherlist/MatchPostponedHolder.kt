/*
 * Renders one postponed-match row from an OtherBelneMexEntity and sends its id to the shared
 * callback on tap. The listener installed in init reads matchId at click time, so bind must run
 * first, and each rebind of a recycled holder redirects the tap to the new match.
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
import etalon.sports.ru.match.databinding.ItemOtherMatchListPostponedBinding
import belnemex.OtherBelneMexEntity

@SuppressLint("SetTextI18n")
class MatchPostponedHolder(view: View, onClickMatchListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListPostponedBinding by viewBinding(ItemOtherMatchListPostponedBinding::bind)
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener {
            onClickMatchListener.invoke(matchId)
        }
    }

    fun bind(item: OtherBelneMexEntity) {
        matchId = item.id
        val binding = viewBinding

        withTeams(item.home, item.away) { home, away ->
            with(binding) {
                // The home name goes to timeText, the away name to homeScore and the formatted
                // date to awayScore; a missing team shows an empty string.
                timeText.text = home.team?.name ?: ""
                homeScore.text = away.team?.name ?: ""
                awayScore.text = item.scheduledAt.formatMatchDate()

                // RemoteConfig.isSwitchEnabled() is called on every bind, so each logo follows
                // whatever that switch returns at the moment the row is bound.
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
