/*
 * Shows one cancelled match row: the team names, logos and scheduled time, with a click that
 * reports the match id. bind stores the id and then fills the views from inside the loadTeams
 * callback, so the time is written there as well.
 */
package match.otherlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.remoteconfig.RemoteConfig
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.loadTeams
import etalon.sports.ru.match.databinding.ItemOtherMatchListCanceledBinding
import sport.teamLogo
import belnemex.OtherBelneMexEntity

class CanceledMatchViewHolder(view: View, onClickMatchListener: (id: String) -> Unit) :
        RecyclerView.ViewHolder(view) {

    /**
     * Binding is taken from the item view passed to the constructor.
     */
    private val viewBinding: ItemOtherMatchListCanceledBinding by viewBinding(ItemOtherMatchListCanceledBinding::bind)

    /**
     * Must be set by bind before any click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var matchId: String

    init {
        // Registered once per holder; the id is read when the click happens, so a rebound holder
        // reports its newest match.
        view.setOnClickListener { onItemClick(onClickMatchListener, this, it) }
    }

    private fun onItemClick(onClickMatch: (id: String) -> Unit,
                            holder: CanceledMatchViewHolder, view: View) {
        onClickMatch(holder.matchId)
    }

    fun bind(model: OtherBelneMexEntity) {
        matchId = model.id
        // Names, time and logos are all written only when this callback runs.
        loadTeams(model.home, model.away) { home, away ->
             with(viewBinding) {
                 // A missing team or name shows as an empty string.
                 txtHomeTeam.text = home.team?.name.orEmpty()
                 txtAwayTeam.text = away.team?.name.orEmpty()
                 txtTime.text = formatTime(model.scheduledAt)
                 // The RemoteConfig switch flag is passed to teamLogo to choose the logo URL for
                 // each side.
                 imgHomeTeam.loadImage(home.teamLogo(RemoteConfig.isSwitchEnabled()))
                 imgAwayTeam.loadImage(away.teamLogo(RemoteConfig.isSwitchEnabled()))
             }
        }
    }
}
