package etalon.sports.ru.match.item

import ads4.Ads
import app.match.summary.MatchSummaryFragment
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import com.google.android.gms.ads.admanager.AdManagerAdView

// The match screen's names for the tab hooks, the summary tab's factory, the banner and the
// screens it reports.

/** The pager shows this tab. */
fun BaseFragment.onPageShown() = onTabResumed()

/** The pager hides this tab. */
fun BaseFragment.onPageHidden() = onTabPaused()

/** Builds the summary tab from the match screen's extras. */
object SummaryTabFactory {
    fun create(
        matchId: String,
        push: Boolean,
        seasonId: String?,
        awayId: String?,
        homeId: String?,
        body: String?,
    ): MatchSummaryFragment = MatchSummaryFragment.create(matchId, push, seasonId, homeId, awayId, body)
}

val MatchSummaryFragment.Factory.factory: SummaryTabFactory get() = SummaryTabFactory

/** The match screen's banner unit. */
val Ads.bannerAdUnitId: String get() = "match_banner"

fun Ads.loadBanner(view: AdManagerAdView, placeName: String) = loadBannerAd(view, placeName)

/** Reports the screen the user is sent to. */
fun BaseActivity.openScreen(params: Map<String, Any>) = trackEvent(params)
