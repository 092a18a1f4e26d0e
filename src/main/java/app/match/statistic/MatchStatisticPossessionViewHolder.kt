/*
 * Fills a possession row from a MatchStatisticPossessionModel. bind writes each team's possession
 * through the same percent format string, animates one progress view per team to that value, loads
 * both logos from their strings, and lets isBarcelona choose which background shows. It reaches
 * the views through the viewBinding delegate and the nested factory, in the same way as the
 * important-statistic holder.
 */
package app.match.statistic

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchStatisticPossessionBinding

@SuppressLint("StringFormatInvalid")
class MatchStatisticPossessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binds the possession layout's generated binding to the already inflated itemView.
     */
    private class PossessionViewBindingFactory : (RecyclerView.ViewHolder) -> ItemMatchStatisticPossessionBinding {

        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchStatisticPossessionBinding {
            return ItemMatchStatisticPossessionBinding.bind(viewHolder.itemView)
        }
    }

    private val viewBinding: ItemMatchStatisticPossessionBinding by viewBinding(PossessionViewBindingFactory())

    // Shows the left background for the home team, the right one otherwise
    private fun ItemMatchStatisticPossessionBinding.setBackgroundVisibility(isHomeTeam: Boolean) {

        leftBackground.visibility = if (isHomeTeam)
            View.VISIBLE
        else
            View.GONE

        rightBackground.visibility = if (isHomeTeam)
            View.GONE
        else
            View.VISIBLE
    }

    fun bind(model: MatchStatisticPossessionModel) {

        viewBinding.apply {

            // The context's getString fills the format's placeholder with the integer, so a home
            // possession of 60 is shown through PERCENT_FORMAT with 60 as its argument.
            valueText.text = root.context.getString(StringIds.PERCENT_FORMAT, model.possessionHome)

            // The possession value goes straight to the progress view, so the progress view reads
            // values on the 0–100 percentage scale.
            awayProgress.setProgressWithAnimation(model.possessionHome)

            imgHomeTeam.loadImage(model.logoHome)

            labelText.text = root.context.getString(StringIds.PERCENT_FORMAT, model.possessionGuest)

            homeProgress.setProgressWithAnimation(model.possessionGuest)

            imgGuestTeam.loadImage(model.logoGuest)

            // true shows leftBackground and hides rightBackground, and false does the reverse.
            setBackgroundVisibility(model.isBarcelona)
        }
    }
}
