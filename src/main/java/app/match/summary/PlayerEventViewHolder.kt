/*
 * Shows one player event row. bind stores the entity, then chooses an icon and a team-name line
 * from the event's concrete subtype, and finally fills in the minute and the converted player text
 * for every subtype. The click listener is attached once in init and reads the stored entity only
 * when a click happens, so it always reports the player from the most recent bind.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.DrawableIds
import app.match.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.SportConverter
import etalon.sports.ru.match.databinding.ItemMatchSummaryLivePlayerEventBinding
import match.event.CardEventEntity
import match.event.FoulEventEntity
import match.event.GoalEventEntity
import match.event.InjuryEventEntity
import match.event.OwnGoalEventEntity
import match.event.PassEventEntity
import match.event.PenaltyEventEntity
import match.event.PlayerEventEntity
import match.event.SaveEventEntity
import match.event.VarEventEntity
import sports.model.StatisticPlayerEntity

class PlayerEventViewHolder(
    view: View,
    onPlayerClickListener: (StatisticPlayerEntity) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryLivePlayerEventBinding by viewBinding {
        ItemMatchSummaryLivePlayerEventBinding.bind(it.itemView)
    }
    /**
     * Keeps the last bound event so the init click listener can reach its player; bind must assign
     * it before the row is clicked.
     */
    private lateinit var entity: PlayerEventEntity

    init {
        // Nothing is reported when the event has no player, because let runs only on a non-null
        // value.
        viewBinding.root.setOnClickListener { entity.player?.let(onPlayerClickListener) }
    }

    fun bind(entity: PlayerEventEntity) {
        this.entity = entity
        // Each branch sets the icon and fills a format string with the team name; a subtype not
        // listed here leaves both views as the holder's previous bind left them, since holders are
        // reused.
        when (entity) {
            is GoalEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_goal)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_goal, entity.teamName)
            }
            is FoulEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_foul)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_foul, entity.teamName)
            }
            is OwnGoalEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_own_goal)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_own_goal, entity.teamName)
            }
            is VarEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_var)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_var, entity.teamName)
            }
            is PassEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_pass)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_pass, entity.teamName)
            }
            is PenaltyEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_penalty)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_penalty, entity.teamName)
            }
            is SaveEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_save)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_save, entity.teamName)
            }
            is InjuryEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_injury)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_injury, entity.teamName)
            }
            is CardEventEntity -> {
                viewBinding.logoImage.setImageResource(DrawableIds.ic_card)
                viewBinding.firstText.text =
                    viewBinding.root.context.getString(StringIds.event_card, entity.teamName)
            }
        }

        // These lines run after the when for every subtype: matchTime is put into the event_minute
        // format string, and SportConverter turns the possibly null player into the second line.
        viewBinding.thirdText.text =
            viewBinding.root.context.getString(StringIds.event_minute, entity.matchTime)
        viewBinding.secondText.text = SportConverter.convert(entity.player)
    }
}
