/*
 * Drives the match screen. Each load method subscribes to one MatchInteractor or AdSource call and
 * passes the result or error to ContentView. One-shot loads and the summary poll go through
 * runTask into the JobOwner jobs. Live event streams are kept apart in refreshSubscriptions, so
 * setLoading can stop them without touching the rest. Event streams start only from a successful
 * LIVE summary or from a team-match list containing active live matches, both through
 * refreshIfLive.
 */
package app.match

import ads2.AdSource
import app.peltavio.MatchModel2
import app.peltavio.MatchSummaryValue
import app.peltavio.StandingValue
import app.nativead.CustomAdModel
import app.remoteconfig.RemoteConfig
import etalon.sports.ru.extension.applyFlowableSchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Collections
import match.event.TimestampedEventEntity
import matchstatus.MatchStatus
import matchtime.MatchTime
import app.navigation.JobOwner

class MatchPresenter(
    private val matchInteractor: MatchInteractor,
    private val adsInteractor: AdSource,
    private val view: ContentView,
) : JobOwner {
    override val subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the event streams from startMatchEvents. Once disposed, RxJava disposes anything
     * later added to it at once, so no new event stream can run.
     */
    private val refreshSubscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Set only by loadBetAndWinnings, and only when the ad source returns a value.
     */
    var selectedMatch: CustomAdModel? = null

    override fun clearCache() {
        super.clearCache()
        // Disposes refreshSubscriptions for good, after the parent has done its own clearing.
        setLoading(true)
    }

    private fun loadPeltaVio(matchId: String) {
        // This goes into subscriptions, not refreshSubscriptions, so setLoading does not stop the
        // polling. pollPeltaVio already sets its own schedulers.
        runTask {
            matchInteractor.pollPeltaVio(matchId)
                .subscribe(view::showMatch, ::onError)
        }
    }

    fun loadBetAndWinnings() {
        // A null config value counts as off, so nothing is loaded.
        if (RemoteConfig.isVersionInRange() != true) { return }

        runTask {
            adsInteractor.betAndWatchAd
                .applySingleSchedulers()
                .subscribe(
                    {
                        // An empty result leaves selectedMatch and the view as they were.
                        if (it.isPresent()) {
                            selectedMatch = it.get()
                            view.showAd(it.get())
                        }
                    },
                    ::onError,
                )
        }
    }

    fun loadMatchDetails(matchId: String) {
        runTask {
            // Shows the lineup. On failure, the error goes to both the lineup slot and the error
            // state. Loading is hidden either way.
            matchInteractor.getMatchLineup(matchId)
                .applySingleSchedulers()
                .handleErrors(view)
                .doFinally {
                    view.showLoading(false)
                }
                .subscribe(
                    {
                        view.showLineup(it)
                        view.showError(false)
                    },
                    {
                        it.logError()
                        view.showLineup(null, it)
                        view.showError(true, it)
                    },
                )
        }
    }

    fun loadMatchList(matchIds: List<String>) {
        runTask {
            // The team id is always the fixed value shown, and the given ids are passed as season
            // ids.
            matchInteractor.getTeamMatches("barcelona", matchIds)
                .applySingleSchedulers()
                .handleErrors(view)
                .doFinally { view.showLoading(false) }
                .subscribe(
                    {
                        view.showMatchesByTeamSeasons(it)
                        // Starts event streams for any matches in the list that are active and
                        // live.
                        refreshLiveMatches(it)
                    },
                    {
                        it.logError()
                        view.showMatchesByTeamSeasons(Collections.emptyList(), it)
                    },
                )
        }
    }

    fun loadMatchStatus(matchId: String) {
        runTask {
            // Fetches statistics, not lineup or status. On failure, the statistics view receives
            // null along with the error.
            matchInteractor.getStatistics(matchId)
                .applySingleSchedulers()
                .handleErrors(view)
                .doFinally { view.showLoading(false) }
                .subscribe(
                    { view.showStatistic(it) },
                    {
                        it.logError()
                        view.showStatistic(null, it)
                    },
                )
        }
    }

    fun loadMatchLineup(matchId: String) {
        runTask {
            matchInteractor.getMatchStatus(matchId)
                .applySingleSchedulers()
                .doOnSubscribe { view.showError(false) }
                .subscribe(
                    {
                        view.showModel(it)
                        view.showEmptyState()
                    },
                    {
                        it.logError()
                        view.showError(true, it)
                    },
                )
        }
    }

    fun submitBetAndRefresh(matchId: String, standing: StandingValue?) {
        runTask {
            matchInteractor.submitBet(MatchSummaryValue(matchId, standing))
                .applySingleSchedulers()
                .handleErrors(view)
                .doFinally { view.showLoading(false) }
                .subscribe(
                    {
                        view.showSummary(it)
                        // Only a LIVE status starts the poll and the event stream, and it uses the
                        // id from the response. Every LIVE response starts another poll alongside
                        // any that are already running.
                        when (it.statisticMatch.status) {
                            MatchStatus.LIVE -> {
                                loadPeltaVio(matchId)
                                refreshIfLive(
                                    it.id,
                                    it.statisticMatch.scheduledAt,
                                )
                            }
                            else -> {}
                        }
                    },
                    {
                        it.logError()
                        view.showSummary(null, it)
                    },
                )
        }
    }

    fun loadOtherBelneMex(matchId: String) = runTask {
        matchInteractor.getMatchInfo(matchId)
            .applySingleSchedulers()
            .handleErrors(view)
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(
                {
                    view.showTournament(it)
                    view.showError(false)
                },
                {
                    it.logError()
                    view.showError(true, it)
                },
            )
    }

    fun startMatchEvents(matchId: String) {
        // Added to refreshSubscriptions, so setLoading(false) cancels it while runTask jobs keep
        // running.
        refreshSubscriptions.add(
            matchInteractor.getMatchDetails(matchId)
                .applyFlowableSchedulers()
                .subscribe(
                    { onMatchEvent(matchId, it) },
                    ::onError,
                ),
        )
    }

    private fun onMatchEvent(matchId: String, event: TimestampedEventEntity) {
        view.showEvent(matchId, event)
    }

    private fun onError(error: Throwable) {
        error.logError()
    }

    fun refreshIfLive(matchId: String, scheduledAt: Long) {
        // Starts events only when MatchTime.isLive accepts the scheduled time. Otherwise nothing
        // happens.
        if (MatchTime.isLive(scheduledAt)) {
            startMatchEvents(matchId)
        }
    }

    fun refreshLiveMatches(matchList: List<Any>) {
        // Items that are not MatchModel2 are skipped. For example, a FINISHED match is ignored,
        // while a NOT_STARTED match whose scheduled time MatchTime considers live gets an event
        // stream.
        matchList.filterIsInstance<MatchModel2>()
            .filter { it.status.isActiveStatus() }
            .forEach {
                refreshIfLive(it.id, it.scheduledAt)
            }
    }

    /** Stops every task and event stream for good, as the screen goes away. */
    fun dispose() = clearCache()

    fun runTask(task: () -> Disposable) {
        // Hands the task to the JobOwner addJob method.
        addJob(task)
    }

    // Disposes the refresh subscriptions when true, otherwise only clears them.
    fun setLoading(loading: Boolean = false) {
        // Clearing keeps the composite usable for later streams, while disposing makes it
        // permanently unusable. The guard skips both once it is disposed.
        if (!refreshSubscriptions.isDisposed) {
            if (loading) {
                refreshSubscriptions.dispose()
            } else {
                refreshSubscriptions.clear()
            }
        }
    }

    private fun MatchStatus.isActiveStatus(): Boolean {
        return when (this) {
            // Only these three statuses count as active.
            MatchStatus.NOT_STARTED, MatchStatus.NEXT, MatchStatus.LIVE -> true
            else -> false
        }
    }
}
