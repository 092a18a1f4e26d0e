/*
 * Drives the feed screen. Each request takes an Rx stream from the FeedContract interactor,
 * applies the shared schedulers and adds its subscription to one CompositeDisposable, so
 * clearCache cancels all pending work at once. Results come back through small private handlers
 * that update the nullable view or only log the error. Calls that can meet server errors go
 * through withErrorHandler, which shows a ServerErrorException on the view before the subscriber's
 * own error handler runs.
 */
package app.feed2

import android.content.Intent
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.applyCompletableSchedulers
import analytics.AnalyticsEvent
import io.reactivex.disposables.CompositeDisposable
import vote.event.VotePollEvent
import feed2.FeedContract
import feedback.ActionType
import feedback.ReactionType

/**
 * feedKey and feedTab are passed only to the initial and next-page requests.
 */
class FeedPresenter<T>(
    private val disposables: CompositeDisposable = CompositeDisposable(),
    private var view: FeedView?,
    private val feedScreenInteractor: FeedContract<T>,
    private val feedKey: String? = null,
    private val feedTab: FeedTab? = null
) : FeedPresenterContract {

    override fun getSubscriptions(): CompositeDisposable {
        return disposables
    }

    /**
     * The view is dropped before the jobs are cleared, and nothing sets it again, so every later
     * view call here does nothing. Because clear() is used rather than dispose(), new jobs can
     * still be added afterwards.
     */
    override fun clearCache() {
        view = null
        super.clearCache()
    }

    override fun canLoadMore(): Boolean {
        return feedScreenInteractor.hasNextPage
    }

    override fun isAllFeedLoaded(): Boolean {
        return feedScreenInteractor.isEmpty
    }

    /**
     * doOnSubscribe hides any earlier error and shows the spinner, and doFinally hides the spinner
     * after success, error or disposal. A failure shows the feed error state, while loadFeed only
     * logs its errors.
     */
    override fun loadInitialFeed() {
        getSubscriptions().add(
            feedScreenInteractor.getPageFeedList(feedKey, feedTab)
                .applySchedulers()
                .doOnSubscribe { onLoadingStarted() }
                .doFinally { onLoadingFinished() }
                .subscribe({ onFeedLoaded(it) }, { onFeedRefreshError(it) })
        )
    }

    override fun loadFeed() {
        getSubscriptions().add(
            feedScreenInteractor.feedItems
                .applySchedulers()
                .subscribe({ newItems -> onFeedRefreshed(newItems) }, { logFeedLoadError(it) })
        )
    }

    /**
     * A refresh fans out into three requests. Subscribing clears the error and starts a filtered
     * load with reset true; the next page's items are shown on success; when that stream ends, a
     * second filtered load with reset false runs. Unlike loadInitialFeed, no spinner is toggled
     * here.
     */
    override fun refreshFeed() {
        getSubscriptions().add(
            feedScreenInteractor.getNextPageFeedList(feedKey, feedTab)
                .doOnSubscribe { onReloadStarted() }
                .doFinally { onReloadFinished() }
                .applySchedulers()
                .subscribe(
                    { newItems -> onFeedRefreshed(newItems) },
                    { onFeedRefreshError(it) }
                )
        )
    }

    /**
     * Each call adds its own subscription, and both filtered loads show their items, so one
     * refresh can call showItems up to three times.
     */
    private fun loadFeedPage(reset: Boolean) {
        getSubscriptions().add(
            feedScreenInteractor.getFilteredFeedList(reset)
                .applySchedulers()
                .subscribe(
                    { newItems -> onFeedPageLoaded(newItems) },
                    { logFeedPageError(it) }
                )
        )
    }

    override fun sendReaction(
        typeAction: ActionType,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        position: Int
    ) {
        // A server error is shown by withErrorHandler and then logged here; a successful result
        // can still carry an error in its Triple, which onReactionResult handles.
        getSubscriptions().add(
            feedScreenInteractor.reactToObject(
                typeAction,
                type,
                objectId,
                userReaction,
                position
            ).applySchedulers().withErrorHandler(view)
                .subscribe({ onReactionResult(typeAction, it) }, { logReactionError(it) }))
    }

    /**
     * The Int from indexOf2 is passed unchanged to removeItem; on failure the objectId itself is
     * given to showMessage.
     */
    override fun deleteObject(objectId: String) {
        getSubscriptions().add(
            feedScreenInteractor.indexOf2(objectId).applySchedulers().withErrorHandler(view)
                .subscribe({ onItemDeleted(it) }, { onDeleteObjectError(objectId, it) })
        )
    }

    /**
     * scheduler is a Completable, so only its completion matters: it records RATE_APP_SHOW with no
     * argument.
     */
    override fun showRateApp() {
        getSubscriptions().add(
            feedScreenInteractor.scheduler
                .applyCompletableSchedulers()
                .subscribe({ onRateAppShown() }, { logRateAppShowError(it) })
        )
    }

    /**
     * runJob adds the returned Disposable to the same CompositeDisposable as the other requests,
     * so clearCache cancels it too.
     */
    override fun handleEvent(event: VotePollEvent) {
        runJob {
            feedScreenInteractor.getEventIndex(event)
                .applySchedulers()
                .subscribe({ onPollVoted(it) }, { logPollVoteError(it) })
        }
    }

    override fun loadRateAppInfo() {
        getSubscriptions().add(
            feedScreenInteractor.feedListResult.applySchedulers()
                .subscribe(
                    { data -> onRateAppDataLoaded(data) },
                    { error -> onRateAppDataError(error) })
        )
    }

    override fun rateAppNo() {
        getSubscriptions().add(
            feedScreenInteractor.unreadCount.applySchedulers()
                .subscribe({ onRateAppNoResult(it) }, { logRateAppNoError(it) })
        )
    }

    override fun sendFeedback(feedbackText: String) {
        getSubscriptions().add(
            feedScreenInteractor.getFeedIndex(feedbackText).applySchedulers()
                .subscribe({ onFeedbackSubmitted(feedbackText, it) }, { logFeedbackError(it) })
        )
    }

    /**
     * On success the intent opens and the editor event is recorded; on failure only the
     * unauthenticated create case is recorded.
     */
    override fun openEditor(objectId: String?) {
        getSubscriptions().add(
            feedScreenInteractor.getShareIntent(objectId).applySchedulers().withErrorHandler(view)
                .subscribe({ intent -> handleEditorIntent(intent, objectId)}, { error -> handleUnauthenticatedError(objectId, error) })
        )
    }

    override fun refreshFeedPoll(objectId: String, pollId: String, optionId: String) {
        getSubscriptions().add(
            feedScreenInteractor.votePoll(objectId, pollId, optionId).applySchedulers()
                .withErrorHandler(view)
                .subscribe({ onPollVoted(it) }, { logPollVoteError(it) })
        )
    }

    private fun handleEditorIntent(intent: Intent, objectId: String?) {
        view?.openIntent(intent)
        view?.showScreenData(objectId.buildEditorParams())
    }

    /**
     * Every error is logged, but a screen event is sent only for UnauthenticatedErrorException
     * with a null objectId: TO_POST_EDITOR_CREATE with non_auth. Any other case gives null, so the
     * let block is skipped.
     */
    private fun handleUnauthenticatedError(objectId: String?, error: Throwable) {
        logError(error)
        when (error) {
            is UnauthenticatedErrorException -> {
                if (objectId == null) {
                    AnalyticsEvent.TO_POST_EDITOR_CREATE.buildSingle("non_auth")
                } else {
                    null
                }
            }
            else -> null
        }?.let {
            view?.showScreenData(it)
        }
    }

    /**
     * A null receiver builds TO_POST_EDITOR_CREATE with try_new, and a non-null id builds
     * TO_POST_EDITOR_EDIT with that id.
     */
    private fun String?.buildEditorParams(): Map<String, Any> {
        return if (this == null) {
            AnalyticsEvent.TO_POST_EDITOR_CREATE.buildSingle("try_new")
        } else {
            AnalyticsEvent.TO_POST_EDITOR_EDIT.buildSingle(this)
        }
    }

    /**
     * Items go to the view before the title, and RATE_APP_JOY is recorded with yes each time this
     * data loads.
     */
    private fun onRateAppDataLoaded(data: Pair<List<Any>, String>) {
        val (items, title) = data
        view?.showItems(items)
        view?.showTitle(title)
        view?.showScreenData(AnalyticsEvent.RATE_APP_JOY.buildSingle("yes"))
    }

    private fun onRateAppDataError(throwable: Throwable) {
        logError(throwable)
    }

    /**
     * first is the count to show, third is the analytics map tracked with the action type, and
     * second is an optional error, which is shown only when it is a ServerErrorException.
     */
    private fun onReactionResult(
        actionType: ActionType,
        pair: Triple<Int, Throwable?, Map<String, Any>>
    ) {
        view?.showCount(pair.first)
        view?.trackEvent(actionType, pair.third)
        val reactionError = pair.second
        if (reactionError is ServerErrorException) {
            view?.showServerError(reactionError)
        }
    }

    private fun logReactionError(error: Throwable) {
        logError(error)
    }

    /**
     * count must not be null, since the !! throws inside the success callback; the same holds for
     * onRateAppNoResult and onPollVoted.
     */
    private fun onFeedbackSubmitted(feedbackText: String, count: Int?) {
        view?.showScreenData(AnalyticsEvent.RATE_APP_FEEDBACK_SUBMIT.buildSingle(feedbackText))
        view?.showCount(count!!)
    }

    private fun logFeedbackError(error: Throwable) {
        logError(error)
    }

    private fun onFeedPageLoaded(newItems: List<Any>) {
        view?.showItems(newItems)
    }

    private fun logFeedPageError(error: Throwable) {
        logError(error)
    }

    private fun onRateAppShown() {
        view?.showScreenData(AnalyticsEvent.RATE_APP_SHOW.buildNoArg())
    }

    private fun logRateAppShowError(error: Throwable) {
        logError(error)
    }

    /**
     * Shows the count, then records RATE_APP_JOY with no.
     */
    private fun onRateAppNoResult(count: Int?) {
        view?.showCount(count!!)
        view?.showScreenData(AnalyticsEvent.RATE_APP_JOY.buildSingle("no"))
    }

    private fun logRateAppNoError(error: Throwable) {
        logError(error)
    }

    private fun onPollVoted(count: Int?) {
        view?.showCount(count!!)
    }

    private fun logPollVoteError(error: Throwable) {
        logError(error)
    }

    private fun onItemDeleted(count: Int) {
        view?.removeItem(count)
    }

    private fun onDeleteObjectError(objectId: String, error: Throwable) {
        logError(error)
        view?.showMessage(objectId)
    }

    private fun onLoadingStarted() {
        view?.showFeedError(isError = false)
        view?.setRefreshing(isRefreshing = true)
    }

    private fun onLoadingFinished() {
        view?.setRefreshing(isRefreshing = false)
    }

    private fun onFeedRefreshed(newItems: List<Any>) {
        view?.showItems(newItems)
    }

    /**
     * Shared by the initial load and by refresh, so both show the same error state, which
     * onLoadingStarted and onReloadStarted hide again on the next attempt.
     */
    private fun onFeedRefreshError(throwable: Throwable) {
        view?.showFeedError(isError = true, throwable = throwable)
        logError(throwable)
    }

    /**
     * Runs when the refresh subscribes, so the reset load starts alongside the next-page request
     * rather than after it.
     */
    private fun onReloadStarted() {
        view?.showFeedError(isError = false)
        loadFeedPage(true)
    }

    private fun onReloadFinished() {
        loadFeedPage(false)
    }

    private fun onFeedLoaded(items: List<Any>) {
        view?.showItems(items)
    }

    private fun logFeedLoadError(error: Throwable) {
        logError(error)
    }
}
