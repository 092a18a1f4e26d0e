/*
 * RecyclerView holder for one tournament row in a player's season, showing its name plus matches,
 * goals and assists from a SeasonTournamentModel.
 */
package app.player.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.SeasonTournamentModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.databinding.ItemPlayerSeasonTournamentBinding

class SeasonTournamentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemPlayerSeasonTournamentBinding::bind)
    fun bind(model: SeasonTournamentModel) {
        with(viewBinding) {
            textFour.text = model.name
            // Numbers are set in reverse order of the view names: textThree holds matches, textTwo
            // goals and textOne assists.
            textThree.text = model.matchesPlayed.toString()
            textTwo.text = model.goalsScored.toString()
            textOne.text = model.assists.toString()
        }
    }
}
