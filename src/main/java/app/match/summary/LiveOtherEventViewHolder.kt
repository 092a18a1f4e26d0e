/*
 * Renders a live event row whose icon, title and optional score depend on the EventValue subtype
 * given. bind picks the title and score for each subtype, and the two helpers only supply default
 * icon and title arguments. Every path ends in bindEvent, which sets the image, the title and the
 * score line.
 */
package app.match.summary

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchSummaryLiveOtherEventBinding
import etalon.sports.ru.extension.getString
import match.event.EventValue
import match.event.PeriodEntity
import match.event.PeriodScoreEntity
import match.event.ScorePairEntity
import res.DrawableIds
import app.match.StringIds
import app.sports.entity.MatchPeriod

class LiveOtherEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryLiveOtherEventBinding::bind)

    /**
     * Types are tested in the order written, so the first matching branch wins. For a
     * ScorePairEntity resId holds a drawable id, but for a PeriodScoreEntity it holds the string
     * id used as the title.
     */
    fun bind(entity: EventValue) {
        val resId: Int
        val score: Pair<Int?, Int?>?
        when (entity) {
            is ScorePairEntity -> {
                resId = DrawableIds.eventIcon
                score = entity.homeScore to entity.awayScore
                bindEvent(
                    binding,
                    icon = resId,
                    text = StringIds.eventTitle,
                    score = score
                )
            }
            is PeriodScoreEntity -> {
                // Period 1 or 2 selects a first or second period title: the regular one when
                // periodType is REGULAR_PERIOD, the extra one for any other type. Other period
                // numbers use the generic event title; period 2 with a non-regular type gives
                // secondPeriodExtraTitle.
                resId = if (entity.period == 1) {
                    if (entity.periodType == MatchPeriod.REGULAR_PERIOD)
                        StringIds.firstPeriodRegularTitle
                    else
                        StringIds.firstPeriodExtraTitle
                } else if (entity.period == 2) {
                    if (entity.periodType == MatchPeriod.REGULAR_PERIOD)
                        StringIds.secondPeriodRegularTitle
                    else
                        StringIds.secondPeriodExtraTitle
                } else {
                    StringIds.eventTitle
                }
                score = entity.homeScore to entity.awayScore
                bindEventWithIcon(
                    binding,
                    text = resId,
                    score = score
                )
            }
            is PeriodEntity -> {
                // A PeriodEntity carries no score, so the default icon and periodEventTitle are
                // used and the score line is hidden.
                bindEventText(binding)
            }
        }
    }

    private fun bindEventText(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        icon: Int = DrawableIds.eventIcon,
        text: Int = StringIds.periodEventTitle,
    ) {
        bindEvent(binding, icon, text)
    }

    private fun bindEventWithIcon(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        icon: Int = DrawableIds.eventIcon,
        text: Int,
        score: Pair<Int?, Int?>?,
    ) {
        bindEvent(binding, icon, text, score)
    }

    private fun bindEvent(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        icon: Int,
        text: Int,
        score: Pair<Int?, Int?>? = null,
    ) {
        binding.logoImage.setImageResource(icon)
        binding.titleText.text = binding.root.getString(text)
        // The line shows whenever the pair is non-null, even if one or both scores in it are null;
        // its text is written either way.
        binding.txtScore.isVisible = score != null
        binding.txtScore.text = binding.root.context.getString(
            StringIds.scoreFormat,
            score?.first,
            score?.second
        )
    }

}
