/*
 * Adapter delegate that draws each BettingModel in a mixed List<Any> as a large bookmaker banner.
 * It hands clicks on the banner to the holder, which reports the bookmaker URL and match status.
 * Each time a banner is attached to the window, it reports a show with the BETTING_ODDS type.
 */
package betting

import org.x90live.fcbarcelona2018.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads4.BettingAdType
import betting2.BettingModel
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BettingAdapter(
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus, BettingAdType) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingBannerViewHolder(
            parent.inflate(R.layout.item_betting_large_banner_with_divider),
            onClickBettingListener,
        )
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is BettingModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BettingBannerViewHolder).bind(items[i] as BettingModel)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is BettingBannerViewHolder -> {
                // This runs on every attach, so a banner that scrolls off and back on is reported
                // again. RecyclerView binds before it attaches, so model here is the one last
                // bound.
                onShowBettingListener(holder.model.state, BettingAdType.BETTING_ODDS)
            }
        }
    }
}
