/*
 * Renders a live match teaser with crests, team names, the score, a progress bar for the current
 * minute, and penalty scores when either side has any. bind stores the model for the click
 * listener set up in init and fills the views. It then starts an ObjectAnimator. The animator's
 * ProgressAnimatorListener writes the minute label when the animation starts and sets the final
 * progress when it ends.
 */
package app.match.summary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.toIconUrl
import converter.toMinutes
import etalon.sports.ru.extension.ifBothNotNull
import etalon.sports.ru.extension.setImageUrl
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveTeaserBinding

@Suppress("MagicNumber")
class BigTeaserViewHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryLiveTeaserBinding by viewBinding(ItemMatchSummaryLiveTeaserBinding::bind)
    private lateinit var item: MatchSummaryTeaserModel

    companion object {

        private const val ANIMATE_PROGRESS_DURATION = 1000L
    }

    init {
        viewBinding.contentLayout.setOnClickListener { onMatchBigTeaserListener(item) }
    }

    private fun updatePenaltyVisibility(penaltyVisible: Boolean) {
        with(viewBinding) {
            txtHomePenalty.isVisible = penaltyVisible
            txtAwayPenalty.isVisible = penaltyVisible
        }
    }

    fun bind(item: MatchSummaryTeaserModel) {
        this.item = item
        with(viewBinding) {
            txtTournament.text = item.season.tournament?.name
            // The tournament name is shown only for news teasers.
            txtTournament.isVisible = item.isNewsTeaser
            imgHomeTeam.setImageUrl(item.home?.toIconUrl(RemoteConfig.isSwitchEnabled()))
            imgAwayTeam.setImageUrl(item.away?.toIconUrl(RemoteConfig.isSwitchEnabled()))

            secondText.text = item.home?.team?.name.orEmpty()
            firstText.text = item.away?.team?.name.orEmpty()

            // A missing side counts as 0, so a teaser with no away data shows the home score
            // against 0.
            val score = root.context.getString(StringIds.SCORE_FORMAT, item.home?.score ?: 0, item.away?.score ?: 0)

            txtScore.text = score

            val minutes = item.currentMinute.toMinutes()

            // Progress is measured in thousandths of a minute. For example, minute 45 animates
            // from the bar's current value to 45000 over one second. Starting from
            // progressBar.progress means a rebind moves on from where the bar already stands
            // instead of restarting at zero.
            ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, minutes * 1000)
                .apply {
                    duration = ANIMATE_PROGRESS_DURATION
                    addListener(ProgressAnimatorListener(viewBinding, minutes))
                }.start()

            // Penalties show when either side has one; for example, 0 and 3 shows both labels. The
            // elvis branch hides them whenever ifBothNotNull gives null.
            ifBothNotNull(item.home, item.away) { home, away ->
                if (home.penaltyScore > 0 || away.penaltyScore > 0) {
                    updatePenaltyVisibility(true)

                    txtHomePenalty.text = home.penaltyScore.toString()
                    txtAwayPenalty.text = away.penaltyScore.toString()
                } else {
                    updatePenaltyVisibility(false)
                }
            } ?: updatePenaltyVisibility(false)
        }
    }

    /**
     * Keeps the minute count captured at bind time, so the label and the final progress match the
     * model that started this animation.
     */
    private class ProgressAnimatorListener(
        private val binding: ItemMatchSummaryLiveTeaserBinding,
        private val minutes: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.thirdText.text = binding.root.context.getString(StringIds.MINUTE_FORMAT, minutes)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself once finished and then sets the target value directly,
            // so the bar ends exactly at minutes times 1000.
            animation.removeListener(this)
            binding.progressBar.progress = minutes * 1000
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
