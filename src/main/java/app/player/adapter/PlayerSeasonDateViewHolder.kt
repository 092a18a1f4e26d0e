/*
 * RecyclerView holder for a season date header, showing the date text and a divider.
 */
package app.player.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import model.SeasonDateModel
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.databinding.ItemPlayerSeasonDateBinding

class PlayerSeasonDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemPlayerSeasonDateBinding::bind)
    fun bind(model: SeasonDateModel) {
        with(viewBinding) {
            // The divider is hidden when isFirst is true and shown otherwise, since its visibility
            // is set on every bind.
            divider.isVisible = !model.isFirst
            leagueText.text = model.seasonDate
        }
    }
}
