/*
 * Shows one squad row for a player: an indicator colored by position, a stats title and a stats
 * line chosen by position, the subtitle, the name and a round photo. As in the loan row, init
 * attaches the click listener once. The listener reads item, which bind sets on every reuse.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquadPlayerBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import res.R
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.formatStat
import model.PlayerTeamModel
import sports.position.PlayerPosition

class SquadPlayerHolder(
    view: View,
    clickListener: (PlayerTeamModel) -> Unit,
) :
    RecyclerView.ViewHolder(view)
{

    private lateinit var item: PlayerTeamModel

    private val binding by viewBinding {
        SquadPlayerBinding.bind(it.itemView)
    }

    init {
        binding.root.setOnClickListener { clickListener(item) }
    }

    private fun getRole(model: PlayerTeamModel) = model.career.player.position


    fun bind(model: PlayerTeamModel) = with(binding) {
        item = model
        // Each PlayerPosition maps to its own indicator drawable, and the when must list every
        // value to compile.
        positionIndicator.setBackgroundResource(
            when (getRole(model)) {
                PlayerPosition.GOALKEEPER -> R.drawable.bg_position_goalkeeper
                PlayerPosition.DEFENDER -> R.drawable.bg_position_defender
                PlayerPosition.MIDFIELDER -> R.drawable.bg_position_midfielder
                PlayerPosition.FORWARD -> R.drawable.bg_position_forward
                PlayerPosition.UNKNOWN -> R.drawable.bg_position_unknown
            }
        )
        // UNKNOWN is grouped with the field players, so only goalkeepers get the goalkeeper title
        // and stats.
        statsTitleText.text = when (getRole(model)) {
            PlayerPosition.GOALKEEPER -> root.context.getString(R.string.stats_title_goalkeeper)

            PlayerPosition.UNKNOWN,
            PlayerPosition.DEFENDER,
            PlayerPosition.MIDFIELDER,
            PlayerPosition.FORWARD,
            -> root.context.getString(R.string.stats_title_field_player)
        }
        statsText.text = when (getRole(model)) {
            // Goalkeepers fill stats_format with the primary figure only and a dash in each of the
            // other two slots.
            PlayerPosition.GOALKEEPER -> root.context.getString(
                R.string.stats_format,
                formatStat(model.statistic.primary),
                "-",
                "-"
            )

            PlayerPosition.UNKNOWN,
            PlayerPosition.DEFENDER,
            PlayerPosition.MIDFIELDER,
            PlayerPosition.FORWARD,
            -> root.context.getString(
                R.string.stats_format,
                formatStat(model.statistic.primary),
                formatStat(model.statistic.secondary),
                formatStat(model.statistic.tertiary),
            )
        }
        subtitleText.text = model.career.subtitle
        nameText.text = SpannableStringBuilder().apply {
            if (model.career.player.firstName.isEmpty() && model.career.player.lastName.isEmpty()) {
                append(model.career.player.displayName)

            } else {
                // The space is added only after a non-empty first name, so a last name alone has
                // no leading space.
                if (model.career.player.firstName.isNotEmpty()) {
                    append(model.career.player.firstName)
                    appendSpace()
                }
                append(model.career.player.lastName)
            }
        }

        // Glide ties the request to photoImage and shows the default photo while loading. It crops
        // the result to a circle. Loading into a recycled view replaces that view's earlier
        // request.
        Glide.with(photoImage)
            .load(model.career.player.photo.url)
            .placeholder(R.drawable.player_photo_default)
            .apply(RequestOptions.circleCropTransform())
            .into(photoImage)
    }
}
