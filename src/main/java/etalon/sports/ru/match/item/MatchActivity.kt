/*
 * Shows one match as a set of swipeable tabs with a banner ad beneath them. onCreate reads the
 * intent. If a status extra is present, it builds a MatchModel at once; otherwise it asks the
 * injected presenter to load the match, and the presenter reports back through showModel,
 * showLoading and showError. showModel fills the shared tabs list once, and the page listener and
 * lifecycle callbacks use that list to tell fragments when they become hidden or shown. Each tab's
 * index in that list must match its pager position.
 */
package etalon.sports.ru.match.item

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads4.Ads
import ads.R as AdsR
import app.match.ContentView
import app.match.MatchPresenter
import app.match.R
import app.match.model.MatchModel
import app.match.model.SeasonRef
import app.match.model.TeamId
import app.match.model.TeamRef
import app.match.model.matchId
import app.match.statistic.MatchStatisticFragment
import app.match.summary.MatchSummaryFragment
import app.match.zero.ZeroStateViewHolder
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.pager.PageCallback
import app.pager.TabPagerAdapter
import chat.matchChatModule
import data.dataModule
import settings.diModules
import errorhandling.callback.ErrorCallback
import errorhandling.handleError
import etalon.sports.ru.match.databinding.ActivityMatchBinding
import etalon.sports.ru.other.match.MatchStatusEnum
import lineup.LineupFragment
import matchdi.diModule
import matchdi.matchModule
import matchdi.matchRepositoryModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import screens.AppScreen
import shared.sharedModule

class MatchActivity : BaseActivity(), PageCallback, ContentView {

  private val viewBinding by viewBinding(ActivityMatchBinding::bind, R.id.matchContainer)

  /**
   * An "id" extra takes priority; otherwise the last path segment of the intent URI is used, so a
   * link ending in /match/123 gives "123". If neither exists, deeplink yields an empty string.
   */
  private val matchId: String by lazy { intent.getStringExtra("id") ?: deeplink }
  private val deeplink: String by lazy {
    intent.data
        ?.pathSegments
        ?.lastOrNull() ?: ""
  }
  private val homeTeamId by lazy { intent.getStringExtra("home_team_id") }
  private val awayTeamId by lazy { intent.getStringExtra("away_team_id") }
  private val seasonId by lazy { intent.getStringExtra("season_id") }
  private val push by lazy { intent.getBooleanExtra("push", false) }
  private val body by lazy { intent.getStringExtra("body") ?: "" }

  private val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }

  /**
   * The activity passes itself as the injection parameter, so the presenter can call back into its
   * ContentView methods.
   */
  private val viewModel: MatchPresenter by inject { parametersOf(this) }

  /**
   * This is assigned in onCreate before any load starts, so the error callbacks that use it always
   * find it initialised.
   */
  private lateinit var zeroViewHolder: ZeroStateViewHolder
  /**
   * This starts from the intent and is overwritten by each showModel call; addResultItem reads it
   * to decide whether a statistics tab is added.
   */
  private var status: MatchStatusEnum? = null

  private var adView: AdManagerAdView? = null

  /**
   * Holds title and fragment pairs in pager order; the list is built once by showModel and indexed
   * by pager position everywhere else.
   */
  private val tabs = arrayListOf<Pair<String, BaseFragment>>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(viewBinding) {
      toolbar.setNavigationOnClickListener { onBackPressed() }

      zeroViewHolder = ZeroStateViewHolder(zeroLayout.root,
          onTryAgainClick = { viewModel.loadMatchLineup(matchId) },
          onSendClick = {
            openScreen(AppScreen.ERROR_NOTIFY_US.withArgument(it))
          })

      // With a status extra, the model is built locally and no lineup load is made. The non-null
      // assertion means season_id must accompany status. Without status, the presenter loads the
      // match.
      status = intent.getSerializableExtra("status") as? MatchStatusEnum
      status
          ?.also {
            showModel(
                matchModel = MatchModel(
                    id = matchId,
                    status = it,
                    home = homeTeamId?.let { TeamRef(TeamId(it)) },
                    away = awayTeamId?.let { TeamRef(TeamId(it)) },
                    season = SeasonRef(seasonId!!),
                )
            )
          }
        ?: viewModel.loadMatchLineup(matchId)

      pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        // This captures the pager position when the listener is registered, before the adapter is
        // set, and then follows every selection.
        private var currentPosition: Int = pager.currentItem

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Moving from tab 0 to tab 2 calls onPageHidden on tab 0 before onPageShown on tab 2. Only
        // then is the stored position updated, so the next change hides tab 2.
        override fun onPageSelected(newPosition: Int) {
          tabs[currentPosition].second.onPageHidden()
          tabs[newPosition].second.onPageShown()
          currentPosition = newPosition
        }
      })
      pager.adapter = pagerAdapter
      // This runs after the adapter is attached, so the tab strip reflects the adapter's pages.
      tabLayout.setupWithViewPager(pager)
      setupAdView()
    }
  }

  override fun showLoading(isShow: Boolean) {
    viewBinding.progress.isVisible = isShow
  }

  /**
   * A network error shows the retry view, a server error shows the error view, and other errors
   * change nothing. Passing false hides the zero-state view.
   */
  override fun showError(isShow: Boolean, e: Throwable?) {
    if (isShow) {
      e?.let {
        handleError(it, object : ErrorCallback {
          override fun onNetworkError() {
            zeroViewHolder.showRetry()
          }

          override fun onServerError() {
            it.message
          }

          override fun onOtherError() {}
        })
      }
      e?.let {
        handleError(it, object : ErrorCallback {
          override fun onServerError() {
            it.message
            zeroViewHolder.showError(it)
          }

          override fun onOtherError() {}

          override fun onNetworkError() {}
        })
      }
    } else {
      zeroViewHolder.hide()
    }
  }

  override fun onUpdate() {
    // Jumps to the last tab: index 2 when a statistics tab exists, otherwise index 1.
    viewBinding.pager.currentItem = tabs.size - 1
  }

  override fun showEmptyState() {
    // Re-notifies only the visible tab, and only once the activity is at least STARTED and tabs
    // exist. onResume calls this to pair with the hide in onPause.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && tabs.isNotEmpty()) {
      tabs[viewBinding.pager.currentItem].second.onPageShown()
    }
  }

  override fun onDestroy() {
    // Disposes the presenter and destroys the banner before super.onDestroy, then drops the ad
    // reference.
    viewModel.dispose()
    adView?.destroy()
    adView = null
    super.onDestroy()
  }

  override fun onPause() {
    pauseCurrentFragment()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    showEmptyState()
  }

  private fun pauseCurrentFragment() {
    if (tabs.isNotEmpty()) {
      tabs[viewBinding.pager.currentItem].second.onPageHidden()
    }
  }

  private fun setupAdView() {
    val adUnitId = Ads.bannerAdUnitId
    // The ad server may serve any of these three sizes.
    val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)
    adView = AdManagerAdView(this).apply {
      id = AdsR.id.ad_view
      layoutParams = RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      )
      setAdSizes(*adSizes)
      this.adUnitId = adUnitId
    }
    viewBinding.adContainer.addView(adView)
    // The banner is loaded only after it is attached to the container, with "match" passed as the
    // placement.
    adView?.let { Ads.loadBanner(it, "match") }
  }

  private fun addHeaderItem(
      tabs: ArrayList<Pair<String, BaseFragment>>,
      matchId: String
  ) {
    tabs.add(getString(R.string.lineup_tab) to LineupFragment.newInstance(matchId))
  }

  private fun addResultItem(
      tabs: ArrayList<Pair<String, BaseFragment>>,
      matchId: String
  ) {
    status.let {
      // The statistics tab is added only for finished or live matches; for any other status, or
      // none, the pager has two tabs.
      if (it == MatchStatusEnum.RESULT || it == MatchStatusEnum.LIVE) {
        tabs.add(
            getString(R.string.stats_tab) to MatchStatisticFragment.newInstance(matchId)
        )
      }
    }
  }

  /**
   * The summary tab takes its ids from the model, while push and body come from the intent.
   */
  private fun addMatchItem(
      tabs: ArrayList<Pair<String, BaseFragment>>,
      matchModel: MatchModel
  ) {
    tabs.add(
        getString(R.string.info_tab) to
            MatchSummaryFragment.factory.create(
                matchId = matchModel.matchId,
                push = push,
                seasonId = matchModel.season.id,
                awayId = matchModel.away?.id?.value,
                homeId = matchModel.home?.id?.value,
                body = body,
            )
    )
  }

  override fun showModel(matchModel: MatchModel) {
    status = matchModel.status
    // Tabs are built only on the first call, in the order info, lineup, statistics, which sets
    // positions 0, 1 and 2. Later calls update status but pass the same list to the adapter again.
    if (tabs.size == 0) {
      addMatchItem(tabs, matchModel)
      addHeaderItem(tabs, matchId = matchModel.matchId)
      addResultItem(tabs, matchId = matchModel.matchId)
    }
    pagerAdapter.addPages(tabs)
  }

  override fun getLayoutId() = R.layout.activity_match

  /**
   * Koin modules this screen provides for injection, including the presenter's dependencies.
   */
  override fun getModules(): List<Module> =
      listOf(
          sharedModule,
          matchModule,
          diModule,
          matchRepositoryModule,
          diModules,
          dataModule,
          matchChatModule
      )

  companion object
}
