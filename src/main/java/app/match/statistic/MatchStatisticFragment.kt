/*
 * Shows the statistics of one match in a pull-to-refresh list. onViewCreated builds the zero-state
 * holder, wires refresh and the recycler, and asks the presenter to load the match by its id. The
 * presenter answers through the ContentView callbacks. showStatistic turns the home and away
 * statistics into row models and hands them to StatisticAdapter, or shows the zero state when they
 * cannot be combined. Every analytics event is sent with screen params that carry the match id.
 * The presenter is disposed in onDestroy.
 */
package app.match.statistic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import base.R as BaseR
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cache.CacheModel
import app.match.list.ErrorCallback
import app.remoteconfig.RemoteConfig
import converter.logoUrl
import matchdi.diModule
import matchdi.matchModule
import errors.checkError
import etalon.sports.ru.extension.combineStatistics
import app.match.ContentView
import app.match.MatchPresenter
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.FragmentMatchStatisticBinding
import app.navigation.BaseFragment
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import statistic.ScoreModel
import statistic.StatisticMatchModel2
import statisticdi.statisticModule
import zerostate.ZeroStateViewHolder

class MatchStatisticFragment : BaseFragment(), ContentView {

    /**
     * The binding reads requireView, so it is only usable between view creation and destruction.
     * The callbacks check view and isDetached before touching it.
     */
    private val viewBinding by viewBinding {
        FragmentMatchStatisticBinding.bind(it.requireView())
    }
    /**
     * Assigned in onViewCreated. Any callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder

    /**
     * Reads the "id" argument written by newInstance. The cast throws if the argument is missing,
     * so the fragment must be created through newInstance.
     */
    private val matchId by lazy {
        arguments?.getString("id") as String
    }

    /**
     * Resolved from Koin with this fragment as the constructor parameter. The presenter can
     * therefore call back into the ContentView methods below. The synchronized lazy keeps it to a
     * single instance.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MatchPresenter> {
            parametersOf(this@MatchStatisticFragment)
        }
    }

    /**
     * The adapter's notify callback reports the received string as an ERROR_NOTIFY_US event.
     */
    private val adapter by lazy {
        StatisticAdapter {
            trackEvent(
                AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it)
            )
        }
    }

    /**
     * Pull-to-refresh logs a PTR event first and then requests the same load as the first screen
     * open.
     */
    private fun onRefresh() {
        trackEvent(AnalyticsEvent.PTR.buildNoArg())
        loadStatistics()
    }

    private fun loadStatistics() {
        presenter.loadMatchStatus(matchId)
    }

    override fun getLayoutId() = R.layout.fragment_match_statistic

    override fun getScreenParams() = ScreenRoute.MATCH_STATISTIC.buildSingle(matchId)

    companion object {
        fun newInstance(matchId: String): MatchStatisticFragment {
            val fragment = MatchStatisticFragment()
            fragment.arguments = Bundle().apply {
                putString("id", matchId)
            }
            return fragment
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun onPullRefresh() {
        onRefresh()
    }

    override fun getModules() = listOf(statisticModule, matchModule, diModule)

    override fun showLoading(isShow: Boolean) {
        if (view != null && !isDetached) {
            viewBinding.progress.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * The throwable is classified twice. A server error puts the error into the zero-state view,
     * and a network error shows its empty state. Unknown errors change nothing. With isShow false
     * the zero state is only hidden.
     */
    override fun showError(isShow: Boolean, throwable: Throwable?) {
        if (view != null && !isDetached) {
            if (isShow) {
                throwable?.let {
                    it.checkError(object : ErrorCallback {
                        override fun onServerError() {
                            it.message
                            zeroViewHolder.showError(it)
                        }

                        override fun onUnknownError() {}

                        override fun onNetworkError() {}
                    })
                }
                throwable?.let {
                    it.checkError(object : ErrorCallback {
                        override fun onNetworkError() {
                            zeroViewHolder.showEmptyState()
                        }

                        override fun onServerError() {
                            it.message
                        }

                        override fun onUnknownError() {}
                    })
                }
            } else {
                zeroViewHolder.hide()
            }
        }
    }

    /**
     * The refresh spinner stops on every delivery. A null model changes nothing else. When
     * combineStatistics yields null the zero state is shown. Otherwise its block hides the zero
     * state and replaces the adapter rows.
     */
    override fun showStatistic(models: StatisticMatchModel2?, error: Throwable?) {
        if (view != null && !isDetached) {
            viewBinding.refresh.isRefreshing = false
            models?.let { model ->
                combineStatistics(
                    model.home?.statistic,
                    model.away?.statistic
                ) { home, away ->
                    toggleZeroState(isShow = false)
                    adapter.updateItems(
                        buildStatisticItems(
                            model = model,
                            home = home,
                            away = away,
                            error = error
                        )
                    )
                } ?: toggleZeroState(isShow = true)
            }
        }
    }

    /**
     * Builds the rows in a fixed order. An error adds a CacheModel first. Then come one possession
     * row, three MatchStatisticImportantModel rows and five MatchStatisticModel rows. Fouls is
     * flagged isFirst and offsides isLast, so the bar group gets its first and last backgrounds at
     * its ends.
     */
    private fun buildStatisticItems(
        model: StatisticMatchModel2,
        home: ScoreModel,
        away: ScoreModel,
        error: Throwable?
    ): List<Any> {
        // True only when the home team's id is exactly "barcelona". A missing home team or team id
        // gives false. The flag decides colours and side backgrounds in every row.
        val isBarcelona = model.home?.team?.id == "barcelona"
        val data = mutableListOf<Any>()
        error?.let {
            data.add(CacheModel(it))
        }
        data.add(
            MatchStatisticPossessionModel(
                logoHome = model.home?.logoUrl(RemoteConfig.isSwitchEnabled()) ?: "",
                logoGuest = model.away?.logoUrl(RemoteConfig.isSwitchEnabled()) ?: "",
                possessionHome = home.possession,
                possessionGuest = away.possession,
                isBarcelona = isBarcelona
            )
        )

        data.add(
            MatchStatisticImportantModel(
                title = getString(R.string.match_statistic_total_shots),
                homeValue = home.shotsOnTarget + home.shotsOff,
                guestValue = away.shotsOnTarget + away.shotsOff,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticImportantModel(
                title = getString(R.string.match_statistic_shots_on_target),
                homeValue = home.shotsOnTarget,
                guestValue = away.shotsOnTarget,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticImportantModel(
                title = getString(R.string.match_statistic_corners),
                homeValue = home.corners,
                guestValue = away.corners,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticModel(
                title = getString(R.string.match_statistic_fouls),
                homeValue = home.fouls,
                guestValue = away.fouls,
                isFirst = true,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticModel(
                title = getString(R.string.match_statistic_yellow_cards),
                homeValue = home.yellowCards,
                guestValue = away.yellowCards,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticModel(
                title = getString(R.string.match_statistic_red_cards),
                homeValue = home.redCards,
                guestValue = away.redCards,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticModel(
                title = getString(R.string.match_statistic_penalties),
                homeValue = home.penalties,
                guestValue = away.penalties,
                isBarcelona = isBarcelona
            )
        )
        data.add(
            MatchStatisticModel(
                title = getString(R.string.match_statistic_offsides),
                homeValue = home.offsides,
                guestValue = away.offsides,
                isLast = true,
                isBarcelona = isBarcelona
            )
        )
        return data
    }

    private fun toggleZeroState(isShow: Boolean) {
        if (isShow) zeroViewHolder.show() else zeroViewHolder.hide()
    }

    /**
     * The zero-state holder is created before the first load, because showError and
     * toggleZeroState use it. Its first callback retries the load and its second reports
     * ERROR_NOTIFY_US.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        zeroViewHolder = ZeroStateViewHolder(
            binding.headerInclude.root,
            {
                presenter.loadMatchStatus(matchId)
            }, {
                trackEvent(
                    AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it)
                )
            }
        )
        binding.refresh.setColorSchemeColors(
            ContextCompat.getColor(
                activity as Context,
                BaseR.color.accent
            )
        )
        binding.refresh.setOnRefreshListener {
            onRefresh()
        }
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter

        // Starts the first load once the adapter and the zero state exist to receive the results.
        presenter.loadMatchStatus(matchId)
    }

    override fun onDestroy() {
        // The presenter is disposed before super.onDestroy, so no later work delivers results to
        // this fragment.
        presenter.dispose()
        super.onDestroy()
    }
}
