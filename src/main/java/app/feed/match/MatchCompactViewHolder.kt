/*
 * Renders one match row: team names and logos, tournament, time and date, plus an optional odds
 * block and an optional custom ad block. Click handlers are attached once in init but read item
 * only when clicked, so they act on the model from the latest bind. Because item is lateinit, bind
 * must run before any click can be handled. Whether the odds and ad blocks are visible is decided
 * again on every bind.
 */
package app.feed.match

import ads4.AdEventType
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import app.nativead.CustomAdModel
import betting.bindAd
import betting.bindOdds
import by.kirich1409.viewbindingdelegate.viewBinding
import app.remoteconfig.RemoteConfig
import converter.logo
import betting2.BettingModel
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.load
import etalon.sports.ru.feed.databinding.ItemMatchCompactListBinding
import matchstatus.MatchStatus

class MatchCompactViewHolder(
    view: View,
    clickListener: (MatchModel2) -> Unit,
    onClickBettingListener: (patafParam: String, status: MatchStatus) -> Unit,
    onClickBettingCustomAdListener: (url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Assigned by bind; reading it before the first bind throws.
     */
    private lateinit var item: MatchModel2
    private val binding by viewBinding(ItemMatchCompactListBinding::bind)

    /**
     * The first odds entry, or null when the list is empty. It is recomputed from the current item
     * on every read.
     */
    private val bettingModel: BettingModel?
        get() = if (item.bettingOddList.isNotEmpty()) {
            item.bettingOddList.first()
        } else {
            null
        }

    private val adsModel: CustomAdModel?
        get() = item.bettingCustomAd

    init {
        binding.root.setOnClickListener { clickListener(item) }

        // The click does nothing without odds; otherwise it passes the first bookmaker's
        // patafParam and the match status.
        binding.ltBetting.root.setOnClickListener {
            bettingModel?.let {
                onClickBettingListener(it.bookmaker.patafParam, item.status)
            }
        }

        // A null url is passed on through orEmpty, and the ad's own listener then receives a CLICK
        // event.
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

            tvTime.text = model.scheduledAt.formatTime()
            tvDate.text = model.scheduledAt.formatDate()

            // Odds show only for live matches with at least one entry. bettingModel is a getter
            // property, so it cannot be smart-cast, and the explicit cast is needed.
            if (model.isLive && bettingModel != null) {
                ltBetting.root.visibility = View.VISIBLE
                bindOdds(ltBetting, bettingModel as BettingModel)
            } else {
                ltBetting.root.visibility = View.GONE
            }

            val adModel = model.bettingCustomAd

            // The ad block does not depend on live state: it is shown whenever the model carries a
            // custom ad.
            if (adModel != null) {
                bindAd(ltAds, adModel)
                ltAds.root.visibility = View.VISIBLE
            } else {
                ltAds.root.visibility = View.GONE
            }
        }
    }
}
