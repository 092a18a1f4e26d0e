/*
 * Loads a betting and blog feed from FeedApi and pushes the results into a nullable view, whose
 * calls are all null-safe. showBettingResult shows tabs and teaser matches, then passes the
 * current match to handleMatch. For a live or upcoming match, handleMatch starts loadMatch, whose
 * one live subscription is kept in matchDisposable and replaced on each new match.
 * hideBettingDialog keeps one event-bus listener in updateDisposable. clearCache drops the view
 * and disposes both tracked subscriptions, so later callbacks change nothing.
 */
package app.feed2

import app.peltavio.MatchModel2
import app.ui.EventBus
import ads4.BettingAdType
import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.isActual
import etalon.sports.ru.extension.logException
import feed2.FeedApi
import feedevents.EmptyStateEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import matchstatus.MatchStatus

class FeedContainerPresenter(
    private val feedContainerScreenInteractor: FeedApi,
    private var view: BlogsFeedView?,
    private val disposables: CompositeDisposable = CompositeDisposable(),
    var matchDisposable: Disposable? = null,
    var updateDisposable: Disposable? = null,
) : BettingFeedView {

    /**
     * Exposes the CompositeDisposable passed to the constructor, so the interface and
     * showBettingError add to the same container.
     */
    override val subscriptions: CompositeDisposable get() = disposables

    override fun showBettingResult(refresh: Boolean, deepLink: String) {
        addJob {
            feedContainerScreenInteractor.loadNewsFeed(refresh, deepLink)
                .applySchedulers()
                .doOnSubscribe {
                    // Clears any earlier error before the spinner appears, so a reload never shows
                    // the error and the progress together.
                    view?.showFeedError(false)
                    view?.setProgressVisible(true)
                }
                .doFinally { view?.setProgressVisible(false) }
                .subscribe({ data ->
                    view?.showPosts(data.tabList, data.selectedTabIndex)
                    view?.showItems(data.teaserMatchList, data.currentMatchPosition)
                    // -1 means there is no current match in the teaser
                    if (data.currentMatchPosition != -1) {
                        // With currentMatchPosition 2, the third teaser match goes to handleMatch.
                        // A value of -1 skips this step and leaves any earlier match subscription
                        // running.
                        val currentMatch = data.teaserMatchList[data.currentMatchPosition]
                        handleMatch(currentMatch)
                    }
                }, { error ->
                    error.logException()
                    // The error handler hides progress itself before showing the error, and
                    // doFinally also hides it when the stream ends.
                    view?.setProgressVisible(false)
                    view?.showFeedError(true, error)
                })
        }
    }

    override fun showBettingCount(count: Int) {
        addJob {
            feedContainerScreenInteractor.fetchSettings(count)
                .applySingleSchedulers()
                .subscribe({ event ->
                    view?.showScreenData(event)
                }, { error ->
                    error.logException()
                })
        }
    }

    override fun hideBettingDialog() {
        // Disposes the previous bus subscription first, so repeated calls keep a single listener
        // instead of stacking showEmptyState handlers.
        updateDisposable?.dispose()
        // The error handler is empty, so a bus error ends this listener quietly until this method
        // is called again.
        updateDisposable = EventBus.getEvents().subscribe(
            { event ->
                if (event is EmptyStateEvent) {
                    view?.showEmptyState()
                }
            },
            { }
        )
    }

    override fun setBettingLoading(isLoading: Boolean) {
        addJob {
            // Unlike showBettingResult, this shows no progress on subscribe and reports no error
            // to the view; doFinally only hides the spinner.
            feedContainerScreenInteractor.loadFeed(isLoading)
                .applySchedulers()
                .doFinally { view?.setProgressVisible(false) }
                .subscribe({ data ->
                    view?.showItems(data.teaserMatchList, data.currentMatchPosition)
                }, { error ->
                    error.logException()
                })
        }
    }

    override fun clickBettingAnalytics(
        bettingType: BettingAdType,
        url: String,
        status: MatchStatus,
    ) {
        addJob {
            feedContainerScreenInteractor.submitRequest(bettingType, url, status)
                .applySingleSchedulers()
                .subscribe({ event ->
                    view?.showScreenData(event)
                }, { error ->
                    error.logException()
                })
        }
    }

    override fun showBettingError(position: Int) {
        subscriptions.add(
            feedContainerScreenInteractor.fetchProfile(position)
                .doOnSubscribe {
                    // Subscribing also starts a separate showBettingCount load with the same
                    // position, so both results reach showScreenData in whichever order they
                    // finish.
                    showBettingCount(position)
                }
                .applySingleSchedulers()
                .subscribe({ event ->
                    view?.showScreenData(event)
                }, { error ->
                    error.logException()
                }))
    }

    override fun clearCache() {
        super.clearCache()
        // With the view null, callbacks from streams that are still running become no-ops.
        view = null
        updateDisposable?.dispose()
        disposeMatchSubscription()
    }

    fun loadMatch(matchId: String) {
        // The assignment replaces the reference without disposing the old subscription, so callers
        // dispose first to keep only one running.
        matchDisposable = feedContainerScreenInteractor.loadUserReactions(matchId)
            .applySchedulers()
            .subscribe({ (matches, position, needDispose) ->
                view?.appendItems(matches, position)
                // The stream's needDispose flag stops following this match once its items have
                // been appended.
                if (needDispose) {
                    disposeMatchSubscription()
                }
            }, { error ->
                error.logException()
                // Network failures restart the match subscription
                if (error is ApolloNetworkException) {
                    disposeMatchSubscription()
                    // On a network error this re-subscribes at once with the same matchId; any
                    // other error is only logged, and the subscription stays ended.
                    loadMatch(matchId)
                }
            })
    }

    // Only upcoming or live matches are followed for updates
    private fun handleMatch(match: MatchModel2?) {
        // A null match fails both status checks and goes to the else branch. A LIVE match with an
        // actual scheduledAt is followed again, while any other case only disposes.
        if ((match?.status == MatchStatus.NOT_STARTED || match?.status == MatchStatus.LIVE) &&
            match.scheduledAt.isActual()
        ) {
            disposeMatchSubscription()
            loadMatch(match.id)
        } else {
            disposeMatchSubscription()
        }
    }

    private fun disposeMatchSubscription() {
        // Disposing an already disposed subscription does nothing, so this can run repeatedly.
        matchDisposable?.dispose()
    }
}
