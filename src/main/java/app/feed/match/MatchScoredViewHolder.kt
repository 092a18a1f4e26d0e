/*
 * Renders one match row with a score: teams, logos, tournament, date, score and penalties, a
 * minute label and timer fill for live matches, and optional odds and ad blocks. Click handlers
 * are set once in init and read the lateinit item at click time, so they use the last bound model,
 * and bind must come first. Each bind resets the timer background, score color, and odds and ad
 * visibility in both branches.
 */
package app.feed.match

import ads4.AdEventType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import app.peltavio.MatchModel2
import app.nativead.CustomAdModel
import base.R
import betting.bindAd
import betting.bindOdds
import by.kirich1409.viewbindingdelegate.viewBinding
import app.remoteconfig.RemoteConfig
import converter.logo
import betting2.BettingModel
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.load
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.feed.databinding.ItemMatchCompactListScoredBinding
import matchstatus.MatchStatus
import theme.R as ThemeR
import ui.R as UiR

class MatchScoredViewHolder(
    view: View,
    clickListener: (MatchModel2) -> Unit,
    onClickBettingListener: (patafParam: String, status: MatchStatus) -> Unit,
    onClickBettingCustomAdListener: (url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private lateinit var item: MatchModel2
    private val binding by viewBinding(ItemMatchCompactListScoredBinding::bind)

    /**
     * The first odds entry, or null. As a getter property it is re-read on every access, which is
     * why the later null check still needs a cast.
     */
    private val bettingModel: BettingModel?
        get() = item.bettingOddList.firstOrNull()

    private val adsModel: CustomAdModel?
        get() = item.bettingCustomAd

    init {
        binding.root.setOnClickListener { clickListener(item) }

        binding.ltBetting.root.setOnClickListener {
            bettingModel?.let {
                onClickBettingListener(it.bookmaker.patafParam, item.status)
            }
        }

        binding.ltAds.root.setOnClickListener {
            adsModel?.let {
                onClickBettingCustomAdListener(it.url.orEmpty())
                it.eventListener.invoke(AdEventType.CLICK)
            }
        }
    }

    fun bind(model: MatchModel2) {
        item = model

        with(binding) {

            tvHomeTeam.text = model.home?.team?.name
            imgHomeTeam.load(model.home?.logo(RemoteConfig.isSwitchEnabled()))
            tvAwayTeam.text = model.away?.team?.name
            imgAwayTeam.load(model.away?.logo(RemoteConfig.isSwitchEnabled()))

            tvTournament.text = model.tournamentSeason?.name.orEmpty()
            tvDate.text = model.scheduledAt.formatDate()
            // The block receives home and away as non-null values, so score and penalties are
            // written only when both sides are present. A penalty is written only when it is above
            // zero.
            safeLet(model.home, model.away) { home, away ->
                tvScore.text = root.context.getString(StringIds.match_score, home.score, away.score)
                if (home.penaltyScore > 0) {
                    tvHomePenalty.text = home.penaltyScore.toString()
                }
                if (away.penaltyScore > 0) {
                    tvAwayPenalty.text = away.penaltyScore.toString()
                }
            }

            // The live branch needs both LIVE status and a non-empty minute. Any other case clears
            // the minute label and sets the plain timer background and the default score color.
            if (model.status == MatchStatus.LIVE && model.currentMinute.isNotEmpty()) {
                // A non-numeric minute skips the label and timer, but the score is still colored
                // as live.
                val minute = model.currentMinute.toIntOrNull()
                if (minute != null) {
                    tvMatchStartTime.text = root.context.getString(StringIds.match_minute, minute)
                    // Timer fill follows the minute within a 90-minute match
                    timeView.background = ContextCompat.getDrawable(root.context, UiR.drawable.timer_progress)
                        ?.apply {
                            // Drawable levels run from 0 to 10000, and the division is integer.
                            // Minute 45 gives 450000/90 = 5000 (half fill), minute 30 gives 3333,
                            // and minute 90 gives 10000.
                            setLevel(minute * 10000 / 90)
                        }
                }
                tvScore.setTextColor(ContextCompat.getColor(root.context, ThemeR.color.live))
            } else {
                tvMatchStartTime.text = ""
                timeView.background = ContextCompat.getDrawable(root.context, UiR.drawable.timer_background)
                tvScore.setTextColor(ContextCompat.getColor(root.context, R.color.score_default))
            }

            // This check reads isLive, a separate field from the status compared above.
            if (model.isLive && bettingModel != null) {
                ltBetting.root.visibility = View.VISIBLE
                bindOdds(ltBetting, bettingModel as BettingModel)
            } else {
                ltBetting.root.visibility = View.GONE
            }

            val adModel = model.bettingCustomAd

            // The ad block is shown whenever the model carries a custom ad, whatever the live
            // state.
            if (adModel != null) {
                bindAd(ltAds, adModel)
                ltAds.root.visibility = View.VISIBLE
            } else {
                ltAds.root.visibility = View.GONE
            }
        }
    }

    companion object
}
