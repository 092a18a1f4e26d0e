/*
 * Row holder for an upcoming or live match, whose bind stores the MatchModel2 and fills in team
 * logos, texts, the betting block and the bottom divider. The stored item is read later by
 * bettingModel and by the click handlers wired in init, so bind must run before any click reaches
 * the row. Root clicks pass the match on, content-frame clicks go to the discuss listener, and
 * betting-block clicks pass the first odd's bookmaker url with the match status.
 */
package app.match.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import app.remoteconfig.RemoteConfig
import betting.bindOdds
import by.kirich1409.viewbindingdelegate.viewBinding
import betting2.BettingModel
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.match.databinding.ItemMatchListNextBinding
import matchlist.logoUrl
import matchstatus.MatchStatus

class MatchViewHolder(
    view: View,
    private val clickListener: (MatchModel2) -> Unit,
    private val onDiscussListener: () -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchListNextBinding by viewBinding(ItemMatchListNextBinding::bind)

    lateinit var item: MatchModel2
    /**
     * These are 16 dp and 24 dp converted to pixels; for example, density 2.0 gives 32 and 48.
     */
    private val smallMarginPx = (16 * view.context.resources.displayMetrics.density).toInt()
    private val largeMarginPx = (24 * view.context.resources.displayMetrics.density).toInt()

    private fun onBettingClick(view: View) {
        // Clicks do nothing when the match has no odds.
        val model = bettingModel ?: return
        onClickBettingListener(model.bookmaker.url, item.status)
    }

    fun bind(model: MatchModel2) {
        item = model
        viewBinding.imgHomeTeam.loadImage(model.home?.logoUrl(RemoteConfig.isSwitchEnabled()))
        viewBinding.imgAwayTeam.loadImage(model.away?.logoUrl(RemoteConfig.isSwitchEnabled()))
        viewBinding.matchTime.text = model.home?.team?.name.orEmpty()
        viewBinding.homeScore.text = model.away?.team?.name.orEmpty()
        viewBinding.leagueTitle.text = model.scheduledAt.formatTime()
        viewBinding.venueName.text = model.tournamentSeason?.name
        viewBinding.awayScore.text = model.scheduledAt.formatDate()
        viewBinding.contentFrame.background.setLevel(5_000)
        // The betting block shows only for a live match with at least one odd, and the first odd
        // in the list is the one bound.
        if (model.isLive && bettingModel != null) {
            viewBinding.ltBetting.root.visibility = View.VISIBLE
            viewBinding.ltBetting.bindOdds(bettingModel as BettingModel)
        } else {
            viewBinding.ltBetting.root.visibility = View.GONE
        }
        viewBinding.bottomDivider.visibility = if (model.isFinished) View.VISIBLE else View.GONE
        val dividerParams = viewBinding.bottomDivider.layoutParams as? ConstraintLayout.LayoutParams
        dividerParams?.apply {
            // Reads the betting visibility set just above, so it must come after that branch. The
            // smaller margin is used when the block is visible.
            if (viewBinding.ltBetting.root.visibility == View.VISIBLE) {
                setMargins(0, smallMarginPx, 0, 0)
            } else {
                setMargins(0, largeMarginPx, 0, 0)
            }
        }
        viewBinding.bottomDivider.layoutParams = dividerParams
    }

    /**
     * Recomputed from the current item on every access, so it follows the last bound model.
     */
    private val bettingModel: BettingModel?
        get() = item.bettingOddList.firstOrNull()

    private fun onDiscussClick(view: View) {
        onDiscussListener()
    }

    private fun onRootClick(view: View) {
        clickListener(item)
    }

    init {
        viewBinding.root.setOnClickListener(::onRootClick)
        viewBinding.contentFrame.setOnClickListener(::onDiscussClick)
        viewBinding.ltBetting.root.setOnClickListener(::onBettingClick)
    }
}
