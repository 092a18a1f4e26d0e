/*
 * Binds a teaser row for a match shown as postponed or cancelled: tournament, logos, each side's
 * recent form, a title, a start-time label and the status text. bind stores the model before
 * filling views, and the click listener set once in init reads that stored model. So bind must run
 * before the row is clicked, and each click reports the most recently bound match.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.logoUrl
import databinding.ItemMatchSummaryCancelledPostponedTeaserBinding
import etalon.sports.ru.extension.applySpan
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.loadTeamLogo
import etalon.sports.ru.extension.toDateText
import matchstatus.MatchStatus
import app.remoteconfig.RemoteConfig
import app.match.StringIds
import java.util.Collections
import java.util.Date

class CancelledMatchViewHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryCancelledPostponedTeaserBinding::bind)

    private lateinit var item: MatchSummaryTeaserModel

    init {
        binding.teaserView.setOnClickListener { onMatchBigTeaserListener(item) }
    }

    fun bind(model: MatchSummaryTeaserModel) {
        item = model
        with(binding) {
            txtTournament.text = model.season.tournament?.name
            // The tournament name is always set but shown only when newsTeaser is true.
            txtTournament.isVisible = model.newsTeaser
            imgHomeTeam.loadTeamLogo(model.home?.let { logoUrl(it, RemoteConfig.isSwitchEnabled()) })
            imgAwayTeam.loadTeamLogo(model.away?.let { logoUrl(it, RemoteConfig.isSwitchEnabled()) })
            // Null entries in lastFive are dropped before mapping to pointsDiff; a missing side,
            // team or lastFive gives an empty list instead.
            homeForm.setItems(
                model.home?.team?.lastFive?.filterNotNull()?.map { it.pointsDiff }
                    ?: Collections.emptyList()
            )
            awayForm.setItems(
                model.away?.team?.lastFive?.filterNotNull()?.map { it.pointsDiff }
                    ?: Collections.emptyList()
            )
            val vs = root.getString(StringIds.teamsSeparator)
            // A missing team name becomes an empty string, so the separator still shows; an
            // unknown home side gives the separator followed by the away name. applySpan runs once
            // the separator has been appended.
            titleText.text = SpannableStringBuilder().apply {
                append(model.home?.team?.name ?: "")
                append(vs)
                applySpan(vs)
                append(model.away?.team?.name ?: "")
            }

            // Within a day of the scheduled start a label is shown instead of the date
            val now = Date().time / 1000
            // Both values are in seconds: a match 3600 s away gives 3600 < 86400 and shows the
            // label, one two days away shows its date, and a start already passed gives a negative
            // difference and also shows the label.
            if (model.scheduledAtStamp - now < 24 * 60 * 60) {
                timeText.text = root.getString(StringIds.soonLabel)
            } else {
                timeText.text = model.scheduledAtStamp.toDateText()
            }
            // Only POSTPONED has its own text; every other status falls back to the cancelled
            // text.
            statusText.text =
                if (model.status == MatchStatus.POSTPONED) {
                    root.getString(StringIds.postponedStatus)
                } else {
                    root.getString(StringIds.cancelledStatus)
                }
        }
    }

}
