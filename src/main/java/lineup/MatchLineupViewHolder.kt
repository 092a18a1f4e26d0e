/*
 * Binds one lineup row: jersey number, avatar, a two-line name, card and goal markers, a divider
 * and team-specific backgrounds. The click listener is set once per holder and reads the model
 * stored by the latest bind, so a recycled view reports its current player.
 */
package lineup

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.spanText
import etalon.sports.ru.extension.spanTextSize
import etalon.sports.ru.match.databinding.ItemMatchLineupBinding
import app.lineup.LineupPlayerEntity
import matchres.MatchResIds

class MatchLineupViewHolder(
    view: View,
    private val onClickPlayer: (LineupPlayerEntity?) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Set on every bind; the row must be bound before it can be clicked, since the click listener
     * reads it.
     */
    private lateinit var model: MatchLineupModel

    private val viewBindingDelegate = viewBinding(ItemMatchLineupBinding::bind)
    private val viewBinding: ItemMatchLineupBinding by viewBindingDelegate

    init {
        view.setOnClickListener { onClickPlayer(model.lineup.player) }
    }

    /**
     * One builder per holder, reused for the name on each bind.
     */
    val spannableBuilder = SpannableStringBuilder()

    fun bind(model: MatchLineupModel) {
        this.model = model
        viewBinding.apply {
            leagueText.text = model.lineup.jerseyNumber.toString()
            imgPlayer.loadImage(model.lineup.player?.avatar?.url)
            // Example: first name "Ann", last name "Lee" gives "Ann\nLee" with the span helpers
            // applied to the last name only; an empty first name adds no line break, so only the
            // last name shows.
            firstText.text = spannableBuilder.apply {
                val firstName = model.lineup.player?.firstName
                if (!firstName.isNullOrEmpty()) {
                    append(firstName)
                    append("\n")
                }
                val lastName = model.lineup.player?.lastName
                if (!lastName.isNullOrEmpty()) {
                    append(lastName)
                    spanText(lastName)
                    spanTextSize(lastName, 14)
                }
            }
            // Clearing after the assignment makes the next bind start from an empty builder;
            // without it names from earlier binds would pile up in this row.
            spannableBuilder.clear()
            // The divider is hidden only for the SUB kind, which is also the model's default.
            divider.isVisible = model.substitution != SubstitutionKind.SUB
            val event = model.event
            // Example: a count of 0 hides both views, 1 shows only the goal icon, 3 shows the icon
            // plus "3".
            imgScoreEvent.isVisible = event.scoreEventCount > 0
            secondText.apply {
                isVisible = event.scoreEventCount > 1
                text = event.scoreEventCount.toString()
            }
            imgEvent.apply {
                isVisible = event.run {
                    redEvent || yellowEvent || yellowRedEvent
                }
                when {
                    event.redEvent -> setImageResource(MatchResIds.redCard)
                    event.yellowRedEvent -> setImageResource(MatchResIds.yellowRedCard)
                    event.yellowEvent -> setImageResource(MatchResIds.yellowCard)
                }
            }
            firstView.setBackgroundResource(
                if (model.isTeam) MatchResIds.teamPlayerBackground else MatchResIds.playerBackground
            )
            leagueText.setBackgroundResource(
                if (model.isTeam) MatchResIds.teamNumberBackground else MatchResIds.numberBackground
            )
        }
    }
}
