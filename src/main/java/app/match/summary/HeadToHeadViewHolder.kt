/*
 * View holder that fills one head-to-head row from HeadToHeadListModel with two team logos, the
 * score line, optional penalty counts and the tournament caption. bind stores the model in a
 * public field, so ShowLastAdapter can read isLast when the view attaches.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemHeadToHeadListBinding
import converter.SportConverter

class HeadToHeadViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate =
        LazyViewBindingProperty<RecyclerView.ViewHolder, ItemHeadToHeadListBinding> {
            ItemHeadToHeadListBinding.bind(it.itemView)
        }
    private val viewBinding by viewBindingDelegate
    lateinit var model: HeadToHeadListModel

    /**
     * The parameter is inverted relative to the penalty views: true hides them as INVISIBLE, which
     * keeps their space in the layout, and false shows them.
     */
    private fun setPenaltyVisibility(isScoreVisible: Boolean) {
        with(viewBinding) {
            txtHomePenalty.visibility = if (isScoreVisible) View.INVISIBLE else View.VISIBLE
            txtAwayPenalty.visibility = if (isScoreVisible) View.INVISIBLE else View.VISIBLE
        }
    }

    fun bind(model: HeadToHeadListModel) {
        this.model = model
        with(viewBinding) {
            // A null team passes null to loadImage, and the logo URL also depends on a remote
            // config switch.
            imgHomeLogo.loadImage(model.teamHome?.let {
                SportConverter.logoUrl(
                    it,
                    RemoteConfig.isSwitchEnabled()
                )
            })
            imgAwayLogo.loadImage(model.teamAway?.let {
                SportConverter.logoUrl(
                    it,
                    RemoteConfig.isSwitchEnabled()
                )
            })
            valueThree.text = root.context.getString(StringIds.head_to_head_score, model.scoreHome, model.scoreAway)
            // Penalties show when either side has more than zero; for example 0 and 3 shows both
            // counts, while 0 and 0 hides both.
            if (model.penaltyHome > 0 || model.penaltyAway > 0) {
                setPenaltyVisibility(false)
                txtHomePenalty.text = model.penaltyHome.toString()
                txtAwayPenalty.text = model.penaltyAway.toString()
            } else {
                setPenaltyVisibility(true)
            }
            captionText.text = model.tournament
        }
    }
}
