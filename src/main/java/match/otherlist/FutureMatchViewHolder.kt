/*
 * Shows one upcoming match row: date and clock from the scheduled time, team names and logos, and
 * a click that reports the match id. bind stores the id and sets the date and clock right away,
 * then fills team names and logos inside the loadTeams callback.
 */
package match.otherlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.remoteconfig.RemoteConfig
import etalon.sports.ru.extension.formatClock
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.loadTeams
import etalon.sports.ru.match.databinding.ItemOtherMatchListFutureBinding
import sport.teamLogo
import belnemex.OtherBelneMexEntity

class FutureMatchViewHolder(view: View, onClickMatchListener: (id: String) -> Unit) : RecyclerView.ViewHolder(view) {

    /**
     * Binding is taken from the item view given to the constructor.
     */
    private val viewBinding: ItemOtherMatchListFutureBinding by viewBinding(ItemOtherMatchListFutureBinding::bind)

    /**
     * Set by bind; a click before the first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var matchId: String

    init {
        // Set once in init; the id is read on click, so reuse of the holder reports the latest
        // bound match.
        viewBinding.root.setOnClickListener { onItemClick(onClickMatchListener, this, it) }
    }

    private fun onItemClick(onClickMatch: (id: String) -> Unit, holder: FutureMatchViewHolder, view: View) {
        onClickMatch(holder.matchId)
    }

    fun bind(model: OtherBelneMexEntity) {
        matchId = model.id
        // Date and clock are written before loadTeams, so they show even if the callback does not
        // run.
        viewBinding.txtDate.text = formatDate(model.scheduledAt)
        viewBinding.txtTime.text = formatClock(model.scheduledAt)
        loadTeams(model.home, model.away) { home, away ->
            viewBinding.txtHomeTeam.text = home.team?.name.orEmpty()
            viewBinding.txtAwayTeam.text = away.team?.name.orEmpty()

            // Logo URL for each side comes from teamLogo with the RemoteConfig switch flag.
            viewBinding.imgHomeTeam.loadImage(home.teamLogo(RemoteConfig.isSwitchEnabled()))
            viewBinding.imgAwayTeam.loadImage(away.teamLogo(RemoteConfig.isSwitchEnabled()))
        }
    }
}
