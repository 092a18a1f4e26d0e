/*
 * Renders one live match row: bind copies team crests, names, score, tournament title, penalty
 * scores and the first betting offer into the view binding. It also animates the progress bar
 * toward the current minute. The init block wires three click targets to the constructor
 * callbacks, and those callbacks read item at click time, so bind must run before any click. When
 * the progress animation ends, ProgressAnimatorListener pins the final bar value and writes the
 * minute text.
 */
package app.match.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import app.peltavio.MatchModel2
import app.remoteconfig.RemoteConfig
import betting.bindOdds
import betting2.BettingModel
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.convert
import converter.minutesOf
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.extension.setImage
import etalon.sports.ru.match.databinding.ItemMatchListLiveBinding
import matchstatus.MatchStatus

class LiveMatchViewHolder(
    view: View,
    onMatchListener: (match: MatchModel2) -> Unit,
    onDiscussListener: () -> Unit,
    onClickBettingListener: (alias: String, matchStatus: MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(LiveBindingFactory())
    /**
     * 16 dp converted to pixels: at density 2.0 this is 32 px, and marginLarge's 24 dp gives 48
     * px.
     */
    private val marginSmall = (16 * view.context.resources.displayMetrics.density).toInt()
    private val marginLarge = (24 * view.context.resources.displayMetrics.density).toInt()
    /**
     * Re-read on every access as the first entry of bettingOddList, or null when the list is
     * empty, in which case the betting click does nothing.
     */
    private val bookmaker get() = item.bettingOddList.firstOrNull()

    lateinit var item: MatchModel2

    init {
        binding.root.setOnClickListener {
            onMatchListener(item)
        }

        binding.contentFrame.setOnClickListener { onDiscussListener() }

        binding.ltBetting.root.setOnClickListener {
            bookmaker?.let {
                onClickBettingListener(it.bookmaker.name(), item.status)
            }
        }
    }

    private fun updatePenaltyVisibility(shouldShow: Boolean) {
        binding.txtHomePenalty.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.txtAwayPenalty.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun bind(match: MatchModel2) {
        item = match
        binding.imgHomeTeam.setImage(match.home?.convert(
            RemoteConfig.isSwitchEnabled()))
        binding.imgAwayTeam.setImage(match.away?.convert(
            RemoteConfig.isSwitchEnabled()))

        // The home name goes into dateText and the away name into subtitleText; a missing side or
        // team shows an empty string.
        binding.dateText.text = match.home?.team()?.name() ?: ""
        binding.subtitleText.text = match.away?.team()?.name() ?: ""
        binding.extraText.text = match.tournamentSeason?.title()
        // 5000 is the midpoint of the Drawable level range, which runs from 0 to 10000.
        binding.contentFrame.background.level = 5000
        binding.timeText.text = binding.root.context.getString(
            StringIds.SCORE_FORMAT,
            match.home?.score() ?: 0, match.away?.score() ?: 0
        )

        // Progress runs in thousandths of a minute
        val minute = match.currentMinute.minutesOf()
        // Animates from the bar's current value, so a rebind continues from where the bar stands;
        // at minute 37 the target is 37000, reached in 1000 ms.
        ObjectAnimator.ofInt(binding.progressBar, "progress", binding.progressBar.progress, 1000 * minute)
            .setDuration(ANIMATE_PROGRESS_DURATION)
            .also { it.addListener(ProgressAnimatorListener(binding, minute)) }
            .start()

        // Penalties show when either side has a penalty score above zero, so 0 and 3 shows both
        // counts; the fallback hides them when safeLet returns null.
        safeLet(match.home, match.away) { homeSide, awaySide ->
            if (homeSide.penaltyScore() > 0 || awaySide.penaltyScore() > 0) {
                updatePenaltyVisibility(true)
                binding.txtHomePenalty.text = homeSide.penaltyScore().toString()
                binding.txtAwayPenalty.text = awaySide.penaltyScore().toString()
            } else {
                updatePenaltyVisibility(false)
            }
        } ?: run {
            updatePenaltyVisibility(false)
        }

        if (match.isLive && bookmaker != null) {
            binding.ltBetting.root.visibility = View.VISIBLE
            binding.ltBetting.bindOdds(bookmaker as BettingModel)
        } else {
            binding.ltBetting.root.visibility = View.GONE
        }

        // Must follow the betting block's visibility choice, because the margin below reads it: 16
        // dp when odds show, 24 dp otherwise.
        binding.bottomDivider.visibility = if (match.isFinished) View.VISIBLE else View.GONE
        binding.bottomDivider.layoutParams = (binding.bottomDivider.layoutParams as? ConstraintLayout.LayoutParams)?.also {
            if (binding.ltBetting.root.visibility == View.VISIBLE) {
                it.setMargins(0, marginSmall, 0, 0)
            } else
                it.setMargins(0, marginLarge, 0, 0)
        }
    }

    class ProgressAnimatorListener(private val binding: ItemMatchListLiveBinding, private val minute: Int) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself, then fixes the bar at the exact target and fills the
            // minute text, which is written only here.
            animation.removeListener(this)
            binding.progressBar.progress = 1000 * minute
            binding.statusText.text = binding.root.context.getString(StringIds.MINUTE_FORMAT, minute)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    class LiveBindingFactory : Function1<RecyclerView.ViewHolder, ItemMatchListLiveBinding> {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchListLiveBinding {
            return ItemMatchListLiveBinding.bind(viewHolder.itemView)
        }

    }

    companion object {
        private const val ANIMATE_PROGRESS_DURATION = 1000L
    }
}
