/*
 * Fills one standing row from a SummaryStatisticStandingLineEntity: rank, the team's stat text,
 * points, goals for and against, games played, and a logo chosen by a remote switch.
 */
package app.match.summary

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchSummaryStandingTeamBinding
import sports.model.SummaryStatisticStandingLineEntity

class MatchSummaryStandingTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryStandingTeamBinding::bind)

    @SuppressLint("SetTextI18n")
    fun bind(model: SummaryStatisticStandingLineEntity) {
        val binding = viewBinding
        binding.run {
            assistText.text = model.rank.toString()
            minuteText.text = model.team.stat
            timeText.text = model.points.toString()
            // Produces text such as "12 : 7"; the SuppressLint on bind covers this concatenated,
            // untranslated string.
            nameText.text = "${model.goalsFor} : ${model.goalsAgainst}"
            scoreText.text = model.played.toString()
            // RemoteConfig.isSwitchEnabled() is read on every bind: true loads the alternate logo
            // URL, false the regular one, so a changed switch shows up on the next bind.
            imgLogo.loadImage(
                if (RemoteConfig.isSwitchEnabled()) model.team.altLogo.url
                else model.team.logo.url
            )
        }
    }
}
