/*
 * Shows a league table whose season comes either straight from the intent or, given only a match,
 * from a query of that match's status. Either way presenter.loadStandings starts the load, and the
 * presenter reports back through showStanding and setLoading. The last standing received is kept,
 * so switching tabs only resubmits one of its three lists to the adapter.
 */
package etalon.sports.ru.match

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comments2.MatchStatusQuery
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import app.standing.TeamStandingModel
import app.standing.list.StandingAdapter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.android.material.tabs.TabLayout
import di6.reactionModule
import di6.standingModule
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import standing.StandingPresenter
import standing.StandingView
import standing.standingScreenModule

/**
 * The league table of a match's season (IntentFactory.getStandingsIntent: "match_id", "team_id")
 * or of a season (the team tab's link: "season_id", "team_id"), with total, home and away tabs and
 * the given team highlighted.
 */
class StandingsActivity : BaseActivity(), StandingView {

    /**
     * Passes this activity, which is the StandingView, as the injection parameter.
     */
    private val presenter: StandingPresenter by inject { parametersOf(this) }
    private val apolloClient: ApolloClient by inject()
    private val intentFactory: IntentFactory by inject()
    private val disposables = CompositeDisposable()

    /**
     * Absent match and team extras read as empty strings. Only the season id stays nullable,
     * because its absence is what selects the match lookup in onCreate.
     */
    private val matchId: String by lazy { intent.getStringExtra("match_id").orEmpty() }
    private val teamId: String by lazy { intent.getStringExtra("team_id").orEmpty() }
    private val seasonId: String? by lazy { intent.getStringExtra("season_id") }

    private val adapter by lazy {
        // The adapter receives teamId. Tapping a row opens that row's team, and the last callback
        // is left empty.
        StandingAdapter(teamId, { line -> startActivity(intentFactory.getTeamIntent(line.team.id)) }, { })
    }

    private var standing: TeamStandingModel? = null

    override fun getLayoutId(): Int = R.layout.activity_standings

    override fun getModules(): List<Module> = listOf(standingModule, reactionModule, standingScreenModule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewById<Toolbar>(R.id.standings_toolbar).setNavigationOnClickListener { finish() }
        requireViewById<RecyclerView>(R.id.standings_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        requireViewById<TabLayout>(R.id.standings_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A season id from the intent skips the match query entirely.
        seasonId?.let { presenter.loadStandings(it, "") } ?: loadSeason()
    }

    // The table belongs to the match's season, which the match's status carries.
    private fun loadSeason() {
        setLoading(true)
        // singleOrError takes the query's one response and fails if it emits none or more than
        // one. Any missing link in the response chain yields an empty season id, which is still
        // passed on to loadStandings.
        disposables.add(
            Rx2Apollo.from(apolloClient.query(MatchStatusQuery(matchId = Input.fromNullable(matchId))))
                .singleOrError()
                .map { it.data?.statMatch?.fragments?.matchStatusFragment?.season?.id.orEmpty() }
                .applySchedulers()
                .subscribe({ seasonId -> presenter.loadStandings(seasonId, "") }, {
                    // The presenter never hears of a failed lookup, so this path hides the
                    // progress itself.
                    it.logError()
                    setLoading(false)
                })
        )
    }

    private fun showTab(position: Int) {
        // Until the first standing arrives, a tab change does nothing.
        val model = standing ?: return
        adapter.submitList(
            when (position) {
                // Position 1 shows the home list and 2 the away list. Anything else, including -1
                // when no tab is selected, shows the total list.
                1 -> model.homeList
                2 -> model.awayList
                else -> model.totalList
            }
        )
    }

    override fun showStanding(player: TeamStandingModel?) {
        // A null standing is stored too, after which tab changes leave the list as it is.
        standing = player
        showTab(requireViewById<TabLayout>(R.id.standings_tabs).selectedTabPosition)
    }

    override fun setLoading(isLoading: Boolean) {
        requireViewById<ProgressBar>(R.id.standings_progress).isVisible = isLoading
        requireViewById<View>(R.id.standings_list).isVisible = !isLoading
    }

    override fun onDestroy() {
        // The season lookup is disposed and the presenter's jobs are cleared before super, while
        // the activity is still intact.
        disposables.dispose()
        presenter.clearJobs()
        super.onDestroy()
    }
}
