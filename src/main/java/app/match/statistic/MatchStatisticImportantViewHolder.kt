/*
 * Fills one statistic row from a MatchStatisticImportantModel. bind writes the two numbers and the
 * title into text views, picks the colours for the statistic line, gives it both values and starts
 * its animation, then shows one of two backgrounds. The views come from a binding that the
 * viewBinding delegate obtains through the nested factory, so the holder's itemView must already
 * contain the important-statistic layout.
 */
package app.match.statistic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.match.ColorResIds
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchStatisticImportantBinding

class MatchStatisticImportantViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binds the generated binding to the holder's already inflated itemView, so nothing is
     * inflated here.
     */
    private class ImportantViewBindingFactory : (RecyclerView.ViewHolder) -> ItemMatchStatisticImportantBinding {

        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchStatisticImportantBinding {
            return ItemMatchStatisticImportantBinding.bind(viewHolder.itemView)
        }
    }

    private val viewBinding: ItemMatchStatisticImportantBinding by viewBinding(ImportantViewBindingFactory())

    // Shows the left background for the home team, the right one otherwise
    private fun ItemMatchStatisticImportantBinding.setBackgroundVisibility(isHomeTeam: Boolean) {

        leftBackground.visibility = if (isHomeTeam)
            View.VISIBLE
        else
            View.GONE

        rightBackground.visibility = if (isHomeTeam)
            View.GONE
        else
            View.VISIBLE
    }

    fun bind(model: MatchStatisticImportantModel) {

        viewBinding.apply {

            awayValue.text = model.homeValue.toString()

            homeValue.text = model.guestValue.toString()

            titleText.text = model.title

            // isBarcelona swaps the two colour resources: false gives the home side the home
            // colour and the guest side the guest colour, and true gives the reverse.
            if (!model.isBarcelona) {

                statisticLineView.setHomeTeamColor(ContextCompat.getColor(root.context, ColorResIds.HOME_TEAM_COLOR_RES_ID))

                statisticLineView.setGuestTeamColor(ContextCompat.getColor(root.context, AppColor.GUEST_TEAM_COLOR_RES_ID))

            } else {

                statisticLineView.setHomeTeamColor(ContextCompat.getColor(root.context, AppColor.GUEST_TEAM_COLOR_RES_ID))

                statisticLineView.setGuestTeamColor(ContextCompat.getColor(root.context, ColorResIds.HOME_TEAM_COLOR_RES_ID))
            }

            // The colours are set before the values and the animation. The animation runs on every
            // bind, so a recycled row animates again.
            statisticLineView.setValues(model.homeValue, model.guestValue)

            statisticLineView.playAnimation()

            // The same flag chooses the background: true shows leftBackground and false shows
            // rightBackground.
            setBackgroundVisibility(model.isBarcelona)
        }
    }
}
