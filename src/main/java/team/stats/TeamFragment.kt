/*
 * Shows one team's statistics as a list, with the team id "barcelona" fixed for every load and for
 * the analytics screen params. onViewCreated wires up the pull-to-refresh, the RecyclerView and
 * the zero-state holder, then asks TeamPresenter to load. The presenter answers through the
 * TeamView callbacks. Each callback returns early when the view is gone or the fragment is
 * detached, so binding is only touched while a view exists. The adapter's lambdas turn row
 * interactions into analytics events or into activities built by IntentFactory, and onDestroy
 * clears the presenter's cache before the base teardown.
 */
package team.stats

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.di7.dataModule
import app.di7.domainModule
import app.di7.getModule
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.team.databinding.FragmentTeamBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zerostate.ZeroStateViewHolder

class TeamFragment : BaseFragment(), TeamView {

    private val binding: FragmentTeamBinding by viewBinding(FragmentTeamBinding::bind)
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    /**
     * These modules are handed to BaseFragment, and the Koin injections below are resolved from
     * them.
     */
    override fun getModules(): List<Module>
        = listOf(
            dataModule,
            getModule(),
            domainModule
        )
    private val presenter by inject<IntentFactory>()
    /**
     * The fragment itself is passed as the Koin parameter, which gives the presenter this TeamView
     * to call back.
     */
    private val statisticsPresenter by inject<TeamPresenter> { parametersOf(this) }
    private val adapter by lazy {
        // Built on first access, which happens in onViewCreated. When currentSeason is null,
        // orEmpty turns the name or id into an empty string, so the event and the video intent are
        // still built.
        TeamOverviewAdapter(
            { model -> trackEvent(AnalyticsEvent.SWITCH_STANDING.buildSingle(model.currentSeason?.name.orEmpty())) },
            { model ->
                startActivity(presenter.getVideoPlayerIntent(model.currentSeason?.id.orEmpty()))
            },
            { model ->
                val achievementType = model.achievementList.first().type
                // achievementList must hold at least one entry, since first() throws on an empty
                // list. The event value is the lowercased enum name, so TOP_SCORER becomes
                // "top_scorer".
                trackEvent(AnalyticsEvent.SWITCH_PLAYER.buildSingle(achievementType.name.lowercase(Locale.getDefault())))
            },
            {
                startActivity(presenter.getRulesIntent())
            },
            { text ->
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(text))
            }, { playerId ->
                startActivity(presenter.getPlayerScreenIntent(playerId))
            })
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_team
    override fun getScreenParams(): Map<String, Any>
        = ScreenRoute.TEAM.buildSingle("barcelona")

    /**
     * Stops the refresh spinner and hides the zero state before replacing the adapter's items.
     */
    override fun showStatistics(teamStatisticList: List<Any>) {
        if (view == null || isDetached) return
        binding.swipeRefresh.isRefreshing = false
        zeroViewHolder.hide()
        adapter.updateItems(teamStatisticList)
    }

    override fun reloadContent() {
        loadStatistics()
    }

    override fun showProgress(isVisible: Boolean) {
        if (view == null || isDetached) return
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Ends a running pull-to-refresh so the spinner does not stay on after a failed load.
     */
    override fun showError(isError: Boolean, e: Throwable?) {
        if (view == null || isDetached) return
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * The presenter's cache is cleared before BaseFragment runs its own teardown.
     */
    override fun onDestroy() {
        statisticsPresenter.clearCache()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The cast to Context needs the fragment to be attached to an activity at this point.
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    activity as Context,
                    AppColor.primary
                )
            )
            // A pull logs the PTR event first and then reloads the same team.
            swipeRefresh.setOnRefreshListener {
                trackEvent(AnalyticsEvent.PTR.buildNoArg())
                loadStatistics()
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = this@TeamFragment.adapter
            // Retry calls the presenter directly with the same team id, and the notify-us action
            // logs the given text as an error event.
            zeroViewHolder = ZeroStateViewHolder(
                binding.zeroState.root,
                { statisticsPresenter.loadStatistics("barcelona") },
                { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it)) }
            )
        }
        // The first load starts only after the adapter and zeroViewHolder exist, because the
        // callbacks use both.
        statisticsPresenter.loadStatistics("barcelona")
    }

    private fun loadStatistics() {
        statisticsPresenter.loadStatistics("barcelona")
    }
}
