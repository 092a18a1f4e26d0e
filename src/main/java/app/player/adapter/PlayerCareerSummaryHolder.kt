/*
 * Renders a career match total as one styled line: a large, colored, bold number in a custom font,
 * followed by a smaller label. bind passes the model's match count and a label string resource
 * into formatCareerTotal, and puts the result in textOne.
 */
package app.player.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import model.SummaryMatchTotalModel
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applyBold
import etalon.sports.ru.extension.applyColor
import etalon.sports.ru.extension.applyFont
import etalon.sports.ru.extension.applyRelativeSize
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ItemPlayerSummaryCareerBinding

class PlayerCareerSummaryHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding {
        ItemPlayerSummaryCareerBinding.bind(it.itemView)
    }

    /**
     * Builds the number part first and styles it, then appends the label and styles that. The
     * styling calls run before the label is appended, so the label text is not yet in the builder
     * when the number's font and bold are set.
     */
    private fun formatCareerTotal(total: Int, label: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder().also {
            it.append(total.toString())
            it.applyRelativeSize(total.toString(), 50)
            it.applyColor(
                total.toString(),
                ContextCompat.getColor(itemView.context, AppColor.careerTotal)
            )
            it.applyFont(
                itemView.context,
                "fonts/LeagueGothic-Regular.otf",
                total.toString()
            )
            it.applyBold()
            it.append(label)
            it.applyRelativeSize(label, 14)
        }

        return spannable
    }

    fun bind(model: SummaryMatchTotalModel) {
        // The whole spannable is rebuilt on every bind, so a recycled holder keeps no spans from
        // an earlier total.
        viewBinding.textOne.text = formatCareerTotal(
            model.matchesTotal,
            itemView.context.getString(R.string.player_info_career_summary_total)
        )
    }
}
