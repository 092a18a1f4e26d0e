/*
 * Fills a row for a match whose status is unknown: both logos, team names, the tournament name,
 * one formatted date, an optional month label and the finished-state divider. The row has no click
 * handling and no betting block, so bind only writes to the views.
 */
package app.match.list

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.SportConverter
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchListUnknownBinding

class UnknownMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchListUnknownBinding by viewBinding(ItemMatchListUnknownBinding::bind)
    private lateinit var item: MatchModel2

    fun bind(item: MatchModel2) = with(viewBinding) {
        this@UnknownMatchViewHolder.item = item

        // A null home or away side passes null to loadImage.
        imgHomeTeam.loadImage(item.home?.let { SportConverter.getLogoUrl(it, RemoteConfig.isSwitchEnabled()) })
        imgAwayTeam.loadImage(item.away?.let { SportConverter.getLogoUrl(it, RemoteConfig.isSwitchEnabled()) })

        txtTeamHome.text = item.home?.team?.name ?: ""
        txtTeamAway.text = item.away?.team?.name ?: ""
        txtDescription.text = item.tournamentSeason?.name ?: ""

        // The full date goes into the score slot, while the future row splits it into time and
        // day.
        tvScoreHome.text = item.scheduledAt.formatDate()

        if (item.isHighlighted) {
            txtMonth.isVisible = true
            txtMonth.text = item.scheduledAt.formatMonth()
        } else {
            txtMonth.isVisible = false
            // The month text is cleared so that a recycled row does not keep an earlier value.
            txtMonth.text = ""
        }
        bottomDivider.isVisible = item.isFinished
    }
}
