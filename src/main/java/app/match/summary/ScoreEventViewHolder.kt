/*
 * Binds one goal row: scorer image and name, an optional assist line, the minute, a note, and a
 * background that marks own goals. bind stores the entity, and the click listener set in init
 * passes that entity's goalScorer, which may be null. A click therefore needs a prior bind.
 */
package app.match.summary

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.displayName
import databinding.ItemMatchSummaryLiveChangeScoreEventBinding
import sports.model.StatisticPlayerEntity
import etalon.sports.ru.extension.loadPlayerImage
import match.event.EventScoreChangeEntity as ScoreChangeEntity
import res.DrawableIds
import app.match.StringIds

class ScoreEventViewHolder(
    view: View,
    onPlayerClickListener: (StatisticPlayerEntity?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryLiveChangeScoreEventBinding::bind)
    private lateinit var entity: ScoreChangeEntity

    init {
        binding.root.setOnClickListener {
            onPlayerClickListener(entity.goalScorer)
        }
    }

    fun bind(entity: ScoreChangeEntity) {
        this.entity = entity
        with(binding) {
            imgPlayer.loadPlayerImage(entity.goalScorer?.avatar?.url)
            subtitleText.text = entity.goalScorer.displayName()
            // The assist line is hidden when there is no assist, but its text is still formatted
            // from the nullable assist.
            txtPlayerAssist.isVisible = entity.assist != null
            txtPlayerAssist.text = root.context.getString(StringIds.assistFormat, entity.assist.displayName())
            timeText.text = root.context.getString(StringIds.minuteFormat, entity.minute)
            titleText.text = root.context.getString(StringIds.noteFormat, entity.note)
            // ownGoal true selects ownGoalBackground; otherwise goalBackground is used.
            firstView.setBackgroundResource(
                if (entity.ownGoal)
                    DrawableIds.ownGoalBackground
                else
                    DrawableIds.goalBackground
            )
        }
    }

}
