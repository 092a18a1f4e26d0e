/*
 * Loads a team's matches for chosen seasons and streams live events for matches in play, passing
 * each result to a MatchScheduleView on the main thread. Loads and live subscriptions sit in
 * separate CompositeDisposables, so stopping live updates leaves a pending load running.
 * startLiveUpdates seeds each live match's score in a shared map, and subscribeToMatch then
 * increments that score as goals arrive.
 */
package etalon.sports.ru.match

import app.match.MatchInteractor
import app.peltavio.MatchModel2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import live.LiveEvent
import live.MinuteState
import live.ScoreState
import match.event.EventScoreChangeEntity
import match.event.MatchTimeEntity
import matchstatus.MatchStatus

interface MatchScheduleView {
    fun onMatchesLoaded(matchList: List<MatchModel2>, error: Throwable?)
    fun onMatchEvent(matchId: String, event: LiveEvent)
    fun showProgress(isVisible: Boolean)
    fun showError(isVisible: Boolean, error: Throwable?)
}

interface MatchSchedulePresenter {
    fun loadMatches(seasonIds: List<String>)
    fun startLiveUpdates(items: List<Any>)
    fun subscribeToMatch(matchId: String)
    fun stopLiveUpdates()
    fun detachView()
}

/**
 * The team's matches of the chosen seasons, and the live events of the matches in play: each
 * event moves the match clock, and a goal adds one to the scoring side.
 */
class MatchSchedulePresenterImpl(
    private val view: MatchScheduleView,
    private val interactor: MatchInteractor,
    private val teamId: String,
) : MatchSchedulePresenter {

    private val loads = CompositeDisposable()
    private val liveUpdates = CompositeDisposable()
    /**
     * Running score per match id, stored as home to away. It outlives stopLiveUpdates and is
     * overwritten for each live match on the next startLiveUpdates.
     */
    private val scores = HashMap<String, Pair<Int, Int>>()

    override fun loadMatches(seasonIds: List<String>) {
        // Drops any previous load first, so an older request can no longer deliver its list after
        // a newer one.
        loads.clear()
        loads.add(
            interactor.getTeamMatches(teamId, seasonIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ matches ->
                    view.showProgress(false)
                    view.showError(false, null)
                    view.onMatchesLoaded(matches, null)
                }, { error ->
                    view.showProgress(false)
                    // A failure reaches the view as an empty list plus the error, through
                    // onMatchesLoaded rather than showError.
                    view.onMatchesLoaded(emptyList(), error)
                })
        )
    }

    override fun startLiveUpdates(items: List<Any>) {
        liveUpdates.clear()
        items.filterIsInstance<MatchModel2>()
            .filter { it.status == MatchStatus.LIVE }
            .forEach { match ->
                scores[match.id] = (match.home?.score ?: 0) to (match.away?.score ?: 0)
                // The score was seeded just above, and a missing side counts as 0: a live match
                // with home score 2 and no away data starts at 2–0.
                subscribeToMatch(match.id)
            }
    }

    override fun subscribeToMatch(matchId: String) {
        liveUpdates.add(
            interactor.getMatchDetails(matchId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    val value = event.value
                    if (value is MatchTimeEntity) {
                        // A null matchTime yields MinuteState(null), because toString is reached
                        // only through the safe call.
                        view.onMatchEvent(matchId, LiveEvent(MinuteState(value.matchTime?.toString())))
                    }
                    if (value is EventScoreChangeEntity) {
                        // A match that startLiveUpdates never seeded starts counting from 0–0.
                        val (home, away) = scores[matchId] ?: (0 to 0)
                        // Any team value other than "home", in any letter case, credits the away
                        // side. From 2–1, an event for "Home" gives 3–1 and one for "away" gives
                        // 2–2.
                        val score = if (value.team.equals("home", ignoreCase = true)) home + 1 to away else home to away + 1
                        scores[matchId] = score
                        view.onMatchEvent(matchId, LiveEvent(ScoreState(score.first, score.second)))
                    }
                }, { error ->
                    view.showError(true, error)
                })
        )
    }

    override fun stopLiveUpdates() {
        liveUpdates.clear()
    }

    /**
     * Both containers are cleared rather than disposed, which keeps them usable, so the same
     * presenter can load again afterwards.
     */
    override fun detachView() {
        loads.clear()
        liveUpdates.clear()
    }
}
