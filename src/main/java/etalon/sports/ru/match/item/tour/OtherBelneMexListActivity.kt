/*
 * Shows the other matches of a tournament round for the match whose id comes in the launching
 * intent. onCreate sets up the toolbar, list, pull-to-refresh and zero-state view, then asks the
 * injected presenter to load. The presenter answers through the ContentView callbacks showLoading,
 * showError and showTournament. The first load, pull-to-refresh and the retry button all call
 * loadMatch with the same id, and tapping a list item opens that match's screen.
 */
package etalon.sports.ru.match.item.tour

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.match.ContentView
import app.match.LayoutIds
import app.match.MatchPresenter
import app.match.StringIds
import app.match.ViewIds
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
// [held out until it compiles] import di.DiModules
import di7.DiModule
import di7.MatchModuleHolder
// [held out until it compiles] import di7.MatchSummaryModule
import errorutils.handleError as checkError
import app.match.list.ErrorCallback
import etalon.sports.ru.match.databinding.ActivityOtherTourMatchListBinding
// [held out until it compiles] import feed.MatchFeedModule
import match.otherlist.MatchListAdapter
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import belnemex.OtherBelneMexEntity
import belnemex.OtherBelneMexListEntity
import zerostate.ZeroStateViewHolder

class OtherBelneMexListActivity : BaseActivity(), ContentView {

    private val viewBinding by viewBinding(ActivityOtherTourMatchListBinding::bind, ViewIds.ROOT)

    private val intentFactory by inject<IntentFactory>()
    /**
     * The activity itself is passed as a parameter, so the presenter can call back into the view
     * methods below.
     */
    private val presenter: MatchPresenter by inject { parametersOf(this) }

    /**
     * The click callback receives the tapped item and passes it straight to getMatchIntent, after
     * logging the analytics event.
     */
    private val adapter: MatchListAdapter by lazy {
        MatchListAdapter {
            trackEvent(AnalyticsEvent.TO_MATCH_TOUR.buildNoArg())
            startActivity(intentFactory.getMatchIntent(it))
        }
    }

    /**
     * Falls back to an empty string when there are no extras or no "match_id" key, and that empty
     * id is still passed to the presenter and the screen params.
     */
    private val matchId: String by lazy {
        intent.extras?.getString("match_id") ?: ""
    }
    /**
     * Assigned in onCreate, so showError must not run before onCreate finishes.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder

    private fun loadMatch() {
        presenter.loadOtherBelneMex(matchId)
    }

    /**
     * Every trackEvent call attaches these params, so every analytics event carries matchId.
     */
    override fun getScreenParams(): Map<String, Any> =
            ScreenRoute.OTHER_TOUR.buildSingle(matchId)

    override fun getModules(): List<Module> {
        return listOf(
                DiModule.getModule(),
                // [held out until it compiles] MatchSummaryModule.getModule(),
                MatchModuleHolder.getModule(),
                // [held out until it compiles] MatchFeedModule.getModule(),
                // [held out until it compiles] DiModules.getModule()
        )
    }

    override fun getLayoutId(): Int = LayoutIds.ACTIVITY

    override fun showLoading(isLoading: Boolean) {
        // The swipe spinner is always cleared, so only the progress view reflects the loading
        // state.
        viewBinding.swipeRefresh.isRefreshing = false
        viewBinding.progress.isVisible = isLoading
    }

    /**
     * The zero state reacts only when show is true and error is non-null. Depending on which
     * callback checkError invokes, a network error shows the error view without retry, a server
     * error shows it with the notify action, and an unknown error changes nothing.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        if (show) {
            if (error != null) {
                checkError(error, object : ErrorCallback {
                    override fun onNetworkError() {
                        zeroViewHolder.showErrorNoRetry()
                    }

                    override fun onServerError() {
                        error.message
                    }

                    override fun onUnknownError() {}
                })
            }
            if (error != null) {
                checkError(error, object : ErrorCallback {
                    override fun onServerError() {
                        error.message
                        zeroViewHolder.showErrorWithNotify(error)
                    }

                    override fun onUnknownError() {}

                    override fun onNetworkError() {}
                })
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * A null tourMatches gives an empty list. A match is dropped when either team id is
     * "barcelona", and a missing team counts as not Barcelona, so home null with away "barcelona"
     * is still dropped.
     */
    override fun showTournament(otherTour: OtherBelneMexListEntity) {
        viewBinding.swipeRefresh.isRefreshing = false
        viewBinding.toolbar.title = getString(StringIds.TOUR_TITLE, otherTour.tournamentRound?.number)
        // Фильтруем матчи Барселоны
        adapter.items = otherTour.tourMatches?.filter(this::isNotBarcelona).orEmpty()
    }

    /** Проверяет, НЕ является ли матч с участием Барселоны. */
    private fun isNotBarcelona(it: OtherBelneMexEntity): Boolean =
            (it.home?.team?.id != "barcelona") && (it.away?.team?.id != "barcelona")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        viewBinding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside run a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@OtherBelneMexListActivity.adapter
        }
        viewBinding.swipeRefresh.run {
            setColorSchemeColors(ContextCompat.getColor(this@OtherBelneMexListActivity, AppColor.ACCENT))
            setOnRefreshListener {
                trackEvent(AnalyticsEvent.PTR.buildNoArg())
                loadMatch()
            }
        }
        // The send callback logs the value it receives as the payload of the notify-us event.
        zeroViewHolder = ZeroStateViewHolder(
                view = viewBinding.zeroState.root,
                onTryAgainClick = { loadMatch() },
                onSendClick = {
                    trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it))
                }
        )
        // The progress view is shown before the first request so the indicator appears
        // immediately, and showLoading controls it after that.
        viewBinding.progress.isVisible = true
        loadMatch()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including returns from an opened match.
        trackScreen()
    }

    companion object
}
