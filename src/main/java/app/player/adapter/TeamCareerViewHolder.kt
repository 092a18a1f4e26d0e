/*
 * RecyclerView holder for a team in a player's career, showing the team name and a circular logo.
 */
package app.player.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfig
import app.sports.format.getTeamName
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.ShowCircleImage
import etalon.sports.ru.player.databinding.ItemPlayerCareerBinding
import etalon.sports.ru.player.domain.model.TeamModel

class TeamCareerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemPlayerCareerBinding::bind)
    fun bind(model: TeamModel) {
        with(viewBinding) {
            textFour.text = model.name
            // getTeamName receives the current remote config switch state on each bind, and its
            // result is passed to ShowCircleImage.
            imgTeamLogo.ShowCircleImage(model.getTeamName(RemoteConfig.isSwitchEnabled()))
        }
    }
}
