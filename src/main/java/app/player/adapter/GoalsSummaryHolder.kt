/*
 * Fills a match summary row with two styled text blocks, one for goals and one for assists. bind
 * calls buildSummaryText once for each stat, passing the stat's count, a localized label and the
 * stat's own color resource.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryGoalsBinding
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import res.R
import etalon.sports.ru.extension.appendLineBreak
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.setCustomFont
import etalon.sports.ru.extension.setForegroundColor
import etalon.sports.ru.extension.setRelativeSize
import model.SummaryMatchStatModel

class GoalsSummaryHolder(view: View) :
    RecyclerView.ViewHolder(view)
{

    private val binding by viewBinding {
        SummaryGoalsBinding.bind(it.itemView)
    }

    /**
     * Builds the count, a line break, then the label. The count's styling calls receive the count
     * text and set size 50, the color and the LeagueGothic font asset. The label's call receives
     * the label text with size 14.
     */
    private fun buildSummaryText(
        count: Int,
        label: String,
        @ColorRes colorRes: Int
    ) = SpannableStringBuilder().apply {
        append(count.toString())
        setRelativeSize(count.toString(), 50)
        setForegroundColor(count.toString(), ContextCompat.getColor(itemView.context, colorRes))
        setCustomFont(itemView.context, "fonts/LeagueGothic-Regular.otf", count.toString())
        appendLineBreak()
        append(label)
        setRelativeSize(label, 14)
    }

    fun bind(model: SummaryMatchStatModel) = with(binding) {
        goalsText.text = buildSummaryText(
            count = model.goals,
            label = binding.root.getStringRes(R.string.summary_goals),
            colorRes = AppColor.goals,
        )

        assistsText.text = buildSummaryText(
            count = model.assists,
            label = binding.root.getStringRes(R.string.summary_assists),
            colorRes = AppColor.assists,
        )
    }

}
