/*
 * RecyclerView holder for a player's career totals row, writing matches played, goals and assists
 * from a SeasonTotalModel into three text views.
 */
package app.player.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.SeasonTotalModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.databinding.ItemPlayerCareerTotalBinding

class PlayerCareerTotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemPlayerCareerTotalBinding::bind)
    fun bind(model: SeasonTotalModel) {
        with(viewBinding) {
            // Counts are shown via toString; leagueTextThree holds matches and leagueTextOne holds
            // assists.
            leagueTextThree.text = model.matchesPlayed.toString()
            leagueTextTwo.text = model.goalsScored.toString()
            leagueTextOne.text = model.assists.toString()
        }
    }
}
