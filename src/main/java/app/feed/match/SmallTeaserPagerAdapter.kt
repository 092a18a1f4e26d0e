/*
 * Builds the pages of a ViewPager of small match teasers from a fixed list of MatchModel2 items.
 * For each position, instantiateItem picks a layout and view holder from the match status, binds
 * the match, adds the holder's root view to the container and returns that same view as the page
 * key. isViewFromObject and destroyItem both depend on the key being the view itself, so these
 * three methods must change together. The three click callbacks are passed unchanged into every
 * holder.
 */
package app.feed.match

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.peltavio.MatchModel2
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import ui.Layouts

internal class SmallTeaserPagerAdapter(
    private val itemList: List<MatchModel2>,
    private val onMatchSmallTeaserListener: (MatchModel2) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onClickBettingCustomAdListener: (String) -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val match = itemList[position]
        // NOT_STARTED, CANCELLED and POSTPONED use the compact layout and holder; RESULT and every
        // other status fall to the scored layout and holder.
        val item = when (match.status) {
            MatchStatus.NOT_STARTED -> MatchCompactViewHolder(
                container.inflate(Layouts.MATCH_COMPACT),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).also {
                it.bind(match)
            }
            MatchStatus.RESULT -> MatchScoredViewHolder(
                container.inflate(Layouts.MATCH_SCORED),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).also {
                it.bind(match)
            }
            MatchStatus.CANCELLED -> MatchCompactViewHolder(
                container.inflate(Layouts.MATCH_COMPACT),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).also {
                it.bind(match)
            }
            MatchStatus.POSTPONED -> MatchCompactViewHolder(
                container.inflate(Layouts.MATCH_COMPACT),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).also {
                it.bind(match)
            }
            else -> MatchScoredViewHolder(
                container.inflate(Layouts.MATCH_SCORED),
                onMatchSmallTeaserListener,
                onClickBettingListener,
                onClickBettingCustomAdListener
            ).also {
                it.bind(match)
            }
        }
        // Only the itemView is added and returned; the adapter keeps no reference to the holder
        // object itself.
        container.addView(item.itemView)
        return item.itemView
    }

    /**
     * Page keys are the views returned by instantiateItem, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount() = itemList.size

    /**
     * The cast holds because instantiateItem always returns a View as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
