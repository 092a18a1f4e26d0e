/*
 * Shows one squad row for a player out on loan: a position label, the name and the loan team's
 * name. init attaches the constructor's click listener once. The listener reads item, which bind
 * replaces on every reuse, so a click reports the model last bound.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquadOutOnLoanBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import res.R
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.getStringRes
import model.PlayerTeamModel
import sports.position.PlayerPosition

class SquadOutOnLoanHolder(
    view: View,
    clickListener: (PlayerTeamModel) -> Unit,
) :
    RecyclerView.ViewHolder(view)
{

    /**
     * bind must set this before the row is clicked, or reading it throws.
     */
    private lateinit var item: PlayerTeamModel

    private val binding by viewBinding {
        SquadOutOnLoanBinding.bind(it.itemView)
    }

    init {
        binding.root.setOnClickListener { clickListener(item) }
    }

    private fun getRole(model: PlayerTeamModel) = model.career.player.position


    fun bind(model: PlayerTeamModel) = with(binding) {
        item = model

        // This when has no else branch, so it must list every PlayerPosition value to compile.
        positionText.text = when (getRole(model)) {
            PlayerPosition.GOALKEEPER -> root.getStringRes(R.string.position_goalkeeper)
            PlayerPosition.DEFENDER -> root.getStringRes(R.string.position_defender)
            PlayerPosition.MIDFIELDER -> root.getStringRes(R.string.position_midfielder)
            PlayerPosition.FORWARD -> root.getStringRes(R.string.position_forward)
            PlayerPosition.UNKNOWN -> root.getStringRes(R.string.position_unknown)
        }
        nameText.text = SpannableStringBuilder().apply {
            // displayName is used only when both name parts are empty. Otherwise the first name, a
            // space and the last name are joined.
            if (model.career.player.firstName.isEmpty() && model.career.player.lastName.isEmpty()) {
                append(model.career.player.displayName)

            } else {
                append(model.career.player.firstName)
                appendSpace()
                append(model.career.player.lastName)
            }
        }

        // Without a loan the text is set to empty, so a reused row does not keep the previous
        // player's team.
        loanTeamText.text = model.career.loan?.name ?: ""
    }
}
