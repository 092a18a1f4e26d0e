/*
 * Keeps the feed's shared item list and builds Rx streams that load, decorate and edit it. A
 * first-page load zips the feed with the betting carousel and rebuilds the list. It then adds the
 * blog header, rate-app card, ad, subscription card, error card and ad items in a fixed order. A
 * next-page load appends to the list and takes its cursor from the page info it then replaces.
 * Vote, reaction, removal and feedback streams find a row by object id or type, change it in place
 * and emit its position, turning a missing row into -1 or an IndexOutOfBoundsException. The load
 * paths emit copies of the list, while feedItems, feedListResult and getFilteredFeedList hand out
 * the live list.
 */
package feed2

import android.content.Intent
import android.os.Build
import analytics.ReactionMapper
import app.blog.model.Subscription
import app.blogs.BlogCreateItem
import app.cache.CacheModel
import app.comments2.NotificationFields
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.model2.PollDescription
import app.model2.PollOption
import app.navigation.IntentFactory
import app.news3.NewsContent
import app.remoteconfig.RemoteConfig
import ads4.AdHolder
import ads4.AdItem
import ads4.Ads
import betting.BettingListSource
import betting2.BettingCarouselItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.addItem
import etalon.sports.ru.extension.logError
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import rateapp.RateAppInteractor
import rateapp.RateAppModel
import rateapp.RateAppState
import subscribe2.SubscribeModel
import reaction.ReactionInteractor
import reaction2.ReactModel
import ui.ads.BannerAdItem
import ui.feed.LoadingItem
import user.repository.UserRepository
import vote.event.VotePollEvent
import java.util.Collections
import java.util.Date

/**
 * items defaults to a synchronizedList, whose lock is the list itself; insertBettingItems takes
 * that same lock, so its clear-and-refill appears as one step to callers that lock items or use
 * the list's own methods.
 */
class FeedPresenter<T : NewsContent>(
    override val items: MutableList<Any> = Collections.synchronizedList(ArrayList()),
    private val bettingInteractor: BettingListSource,
    private val rateAppInteractor: RateAppInteractor,
    private val feedInteractor: FeedDataSource2<T>,
    private val userInteractor: UserRepository,
    private val rateInteractor: ReactionInteractor,
    private val appSettingsRepository: NotificationFields,
    private val router: IntentFactory,
    /** The subscribe card's button label. */
    private val subscribeText: String? = null
) : BaseFeedStore<T>() {

    /**
     * Each subscription, not each getter call, marks the rate-app card as shown and stores the
     * current time in milliseconds; the Completable completes once both are stored.
     */
    override val scheduler: Completable
        get() = Completable.fromCallable { markRateAppShownAction() }

    /**
     * Each subscription flags the rate-app prompt as declined and emits the card's index, or -1
     * when no RateAppModel is in the list.
     */
    override val unreadCount: Single<Int>
        get() = Single.fromCallable { dismissRateAppAction() }

    /**
     * True while the cursor reports another page, and false when no page info is held.
     */
    override val hasNextPage: Boolean
        get() = pageInfo?.hasNextPage ?: false

    /**
     * Reads the isChecked flag, which the loading callbacks set true when a page load subscribes
     * and false when it ends; it is false when no page info is held.
     */
    override val isEmpty: Boolean
        get() = pageInfo?.isChecked ?: false

    /**
     * Each subscription records a positive rate-app answer, drops the card and emits the live list
     * paired with a fixed package string.
     */
    override val feedListResult: Single<Pair<List<Any>, String>>
        get() = Single.fromCallable { getRateAppPackageResult() }

    /**
     * Emits the live list, not a copy, after removing any rate-app card.
     */
    override val feedItems: Single<List<Any>>
        get() = Single.fromCallable { snapshotItems() }

    /**
     * MIXED_NEWS_AND_FUN_TAB and FUN_NEWS_TAB load with 0, and every other tab, null included,
     * loads with 1. updateFeedItems adds the header, rate-app card, ad and subscription card only
     * for 1. doFinally runs after onFeedLoaded has replaced pageInfo, so it clears the flag on the
     * new page info.
     */
    override fun getPageFeedList(s: String?, m1: FeedTab?): Single<List<Any>> =
        loadFirstPageAction(s, m1, if (m1 == FeedTab.MIXED_NEWS_AND_FUN_TAB || m1 == FeedTab.FUN_NEWS_TAB) 0 else 1)
            .doOnSubscribe { showLoadingProgress(it) }
            .doFinally { hideLoadingProgress() }

    /**
     * hasNextPage is true when a next page exists, so the filter lets the load through only then.
     * An empty Maybe makes flatMapSingle fail with NoSuchElementException rather than emit
     * nothing.
     */
    override fun getNextPageFeedList(s: String?, m1: FeedTab?): Single<List<Any>> =
        Maybe.just(hasNextPage)
            .filter { isTrueValue(it) }
            .flatMapSingle { loadNextPageAction(s, m1, it) }
            .map { onNextPageLoaded(it) }
            .doOnSubscribe { showLoadingMoreProgress(it) }
            .doFinally { hideLoadingMoreProgress() }

    /**
     * countTabs yields the poll row's position; -1 becomes an IndexOutOfBoundsException, so
     * subscribers only ever receive a real index.
     */
    override fun getEventIndex(event: VotePollEvent): Single<Int> =
        feedInteractor.countTabs(items, event)
            .flatMap { indexOrError(it) }

    /**
     * The row is removed only after getMatchDetails succeeds, and its former index is emitted; if
     * that call fails, items are left untouched.
     */
    override fun indexOf2(objectId: String): Single<Int> =
        feedInteractor.getMatchDetails(objectId)
            .map { removeFeedItemAction(objectId, it) }
            .flatMap { removeItemIndexOrError(it) }

    /**
     * A failed vote request is logged and still yields the row's index, with its poll unchanged;
     * only a missing row reaches pollIndexOrError as -1 and fails. onErrorReturn also catches
     * exceptions thrown inside applyPollVote.
     */
    override fun votePoll(objectId: String, pollId: String, optionId: String): Single<Int> =
        feedInteractor.getPollResults(pollId, optionId)
            .map { applyPollVote(objectId, it) }
            .onErrorReturn { pollVoteError(objectId, it) }
            .flatMap { pollIndexOrError(it) }

    private fun markRateAppShownAction(): Boolean {
        rateAppInteractor.setRateAppShowed(true)
        rateAppInteractor.setRateAppShowedTime(Date().time)
        return true
    }

    private fun dismissRateAppAction(): Int {
        rateAppInteractor.setRateAppNegative(true)
        // The card is found by type, so only the first RateAppModel changes; the negative flag is
        // stored even when no card is present.
        val model = items.firstOrNull { it is RateAppModel } as? RateAppModel ?: return -1
        val index = items.indexOf(model)
        model.state  = RateAppState.NEGATIVE
        return index
    }

    /**
     * -1 is the marker every lookup here uses for a row not in items.
     */
    private fun indexOrError(index: Int): SingleSource<out Int> =
        if (index == -1) {
            Single.error(IndexOutOfBoundsException("item not found"))
        } else {
            Single.just(index)
        }

    private fun applyPollVote(objectId: String, pollOption: PollOption): Int {
        // Returns -1 without touching any poll when objectId has no row; the index is read after
        // the change, which only edits the row in place.
        val newsItem = feedInteractor.getItem(items, objectId) ?: return -1
        applyPollOption(newsItem, pollOption)
        return items.indexOf(newsItem)
    }

    /**
     * Keeps the row's index as the result, so the stream succeeds with an unchanged poll; a
     * missing row still gives -1.
     */
    private fun pollVoteError(objectId: String, error: Throwable): Int {
        error.logError()
        val newsItem = feedInteractor.getItem(items, objectId)
        return if (newsItem == null) {
            -1
        } else {
            items.indexOf(newsItem)
        }
    }

    private fun pollIndexOrError(index: Int): SingleSource<out Int> =
        if (index == -1) {
            Single.error(IndexOutOfBoundsException("item not found"))
        } else {
            Single.just(index)
        }

    // Inserts ad items among the news items that follow the last ad holder
    private fun insertBettingItems() {
        val adFrequency = feedInteractor.getSettings()
        synchronized(items) {
        val list = items

        val result = if (Ads.adsEnabled && !Ads.adsDisabled) {
            // Scanning starts at the last AdHolder, or at 0 when there is none, so news rows
            // before that holder get no new ads.
            val fromOffsetIndex = list.indexOfLast { it is AdHolder }.let {
                if (it == -1) 0 else it
            }
            val mutable = mutableListOf<Any>()
            var counter = 0
            var index = fromOffsetIndex
            // With no holder and bannersFor returning 2, the rows N N N N N become N N Ad N N Ad
            // N. The counter is 1 right after each ad, and index advances only on news rows.
            for (i in list.indices) {
                if (list[i] is NewsContent && i >= index) {
                    if (counter == adFrequency.bannersFor(index)) {
                        counter = 0
                        mutable.add(AdItem())
                    }
                    counter++
                    index++
                }
                mutable.add(list[i])
            }
            mutable
        } else {
            // With ads off, the list is copied unchanged and written back.
            list.toList()
        }

        // clear and addAll run under the lock taken above, so synchronized readers never see the
        // list half filled.
        items.clear()
        items.addAll(result)
        }
    }

    private fun loadFirstPageAction(
        teamId: String?,
        tab: FeedTab?,
        respectAds: Int
    ): Single<List<Any>> =
        Single.zip(
            feedInteractor.getFeedList(respectAds, teamId = teamId, tab = tab).subscribeOn(Schedulers.io()),
            bettingInteractor.widgets.subscribeOn(Schedulers.io()),
            BiFunction<Triple<List<Any>, PageInfo2?, Throwable?>, BettingCarouselItem, List<Any>> { feed, offer ->
                onFeedLoaded(respectAds, feed, offer)
            }
        )

    private fun notifyRateAppList(list: MutableList<Any>) {
        rateAppInteractor.insertFeedbackItem(5, list)
    }

    private fun applyPollOption(newsItem: NewsContent, pollOption: PollOption) {
        // Only the first PollDescription in the structured description gets the vote; with no poll
        // or no voteInfo, nothing changes.
        val pollDescription = newsItem.structuredDescription.firstOrNull { it is PollDescription } as? PollDescription
        pollDescription?.voteInfo?.votedOption = pollOption
    }

    private fun removeFeedItemAction(objectId: String, subscription: Subscription): Int {
        val newsItem: NewsContent? = feedInteractor.getItem(items, objectId)
        if (newsItem == null) {
            return -1
        }
        // The index is read before removal, so the caller gets the position the row had.
        val index = items.indexOf(newsItem)
        items.remove(newsItem)
        return index
    }

    private fun removeItemIndexOrError(index: Int): SingleSource<out Int> =
        if (index == -1) {
            Single.error(IndexOutOfBoundsException("item not found"))
        } else {
            Single.just(index)
        }

    private fun onFeedLoaded(
        i1: Int,
        feedTriple: Triple<List<Any>, PageInfo2?, Throwable?>,
        bettingOffer: BettingCarouselItem
    ): List<Any> {
        val (feedList, inputPageInfo, error) = feedTriple
        reset()
        items.addAll(feedList)
        if (bettingOffer.items.isNotEmpty()) {
            insertBettingOffer(bettingOffer)
        }
        updateFeedItems(i1, error)
        pageInfo = inputPageInfo
        // Returns a copy, so later edits to items do not alter the emitted list.
        return items.toList()
    }

    private fun showLoadingProgress(b: Disposable) {
        pageInfo?.isChecked = true
    }

    private fun hideLoadingProgress() {
        pageInfo?.isChecked = false
    }

    /**
     * Takes the i1-th NewsContent counted among news rows only and maps it to its position in
     * items, or -1 when fewer news exist. With items [Banner, N0, N1, X, N2, N3], i1 = 3 picks N3
     * and returns 5.
     */
    private fun findFeedItemIndex(list: List<*>, i1: Int): Int {
        val list1 = list.filterIsInstance<NewsContent>()
        val newsItem = if (list1.size > i1) list1[i1] else null
        return if (newsItem != null) items.indexOf(newsItem) else -1
    }

    private fun isTrueValue(hasNextPage: Boolean): Boolean {
        return hasNextPage
    }

    private fun loadNextPageAction(
        s: String?,
        m1: FeedTab?,
        hasNextPage: Boolean
    ): Single<Triple<List<Any>, PageInfo2?, Throwable?>> {
        // A cursor that is null or not a whole number fails the stream before any request is made.
        val endCursor = pageInfo?.endCursor?.toLongOrNull()

        return if (endCursor == null) {
            Single.error(Throwable("EndCursor is empty or null"))
        } else {
            feedInteractor.getFeedList(getPage(), endCursor, s, m1).map<Triple<List<Any>, PageInfo2?, Throwable?>> { it }
                .subscribeOn(Schedulers.io())
        }
    }

    private fun onNextPageLoaded(feedTriple: Triple<List<Any>, PageInfo2?, Throwable?>): List<Any> {
        val (feedList, inputPageInfo, error) = feedTriple
        // Unlike the first page, pageInfo is replaced before the rows are appended, and reset is
        // not called, so rows accumulate across pages.
        pageInfo = inputPageInfo
        items.addAll(feedList)
        updateFeedItems(getPage(), error)
        return items.toList()
    }

    private fun showLoadingMoreProgress(b: Disposable) {
        pageInfo?.isChecked = true
    }

    private fun hideLoadingMoreProgress() {
        pageInfo?.isChecked = false
    }

    private fun snapshotItems(): List<Any> {
        // The caller receives the shared list itself, so it will see later changes to it.
        items.removeAll { it is RateAppModel }
        return items
    }

    private fun shouldShowHeader(i1: Int): Boolean {
        // isEnabled receives true only when a current user exists and has a non-null banned value.
        return i1 == 1 && feedInteractor.isEnabled(userInteractor.currentUser?.banned != null)
    }

    private fun validateSessionToken(sessionToken: String): Single<out String> =
        if (sessionToken.isEmpty()) {
            Single.error(UnauthenticatedErrorException {})
        } else {
            Single.just(sessionToken)
        }

    private fun createAuthIntentAction(s: String?, sessionToken: String): Single<Intent> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Single.zip(
                appSettingsRepository.label.subscribeOn(Schedulers.io()),
                appSettingsRepository.description.subscribeOn(Schedulers.io()),
                BiFunction<String, String, Intent> { s3, s4 -> buildAuthIntent(sessionToken, s, s3, s4) }
            )
        } else {
            Single.fromCallable { buildRouterIntent(s) }
        }

    /**
     * A null s becomes an empty string before it reaches the router.
     */
    private fun buildAuthIntent(
        sessionToken: String,
        s: String?,
        appLanguage: String,
        teamEndpoint: String
    ): Intent = router.getVideoIntent(sessionToken, appLanguage, teamEndpoint, s.orEmpty())

    private fun buildRouterIntent(s: String?): Intent = router.editPostIntent(s.orEmpty())

    private fun getRateAppPackageResult(): Pair<List<Any>, String> {
        rateAppInteractor.setRateAppPositive(true)
        items.removeAll { it is RateAppModel }
        // The live list is returned, so the caller sees later edits.
        return items to "example.feedapp"
    }

    /**
     * A failure before onErrorResumeNext, including one in countItems, is logged and turned into a
     * success whose Triple carries the error. Only a failure in getMatchCounts reaches the
     * subscriber as an error.
     */
    override fun reactToObject(typeAction: ActionType, type: ObjectType, objectId: String, userReaction: ReactionType, remove: Int): Single<Triple<Int, Throwable?, Map<String, Any>>> =
        rateInteractor.reactOrRemove(typeAction, type, objectId, userReaction, remove)
            .flatMap { sendReaction(typeAction, it) }
            .onErrorResumeNext { onReactionError(typeAction, userReaction, objectId, it) }

    private fun sendReaction(
        typeAction: ActionType,
        triple: Triple<ReactModel, ReactionType, Int>
    ): SingleSource<Triple<Int, Throwable?, Map<String, Any>>> {
        val (reactModel, userReaction, changeValue) = triple
        // countItems receives the reaction, object id and change value from reactOrRemove and
        // yields the row index that goes first in the Triple.
        return feedInteractor.countItems(items, userReaction, reactModel.objectID, changeValue)
            .map { mapReactionResult(typeAction, reactModel, it) }
    }

    private fun mapReactionResult(
        typeAction: ActionType,
        reactModel: ReactModel,
        index: Int
    ): Triple<Int, Throwable?, Map<String, Any>> {
        val map = ReactionMapper.mapReaction(typeAction, reactModel, "content")
        return Triple(index, null, map)
    }

    private fun onReactionError(
        typeAction: ActionType,
        userReaction: ReactionType,
        objectId: String,
        error: Throwable
    ): SingleSource<Triple<Int, Throwable?, Map<String, Any>>> {
        error.logError()
        return feedInteractor.getMatchCounts(items, typeAction, userReaction, objectId)
            .map { mapReactionErrorResult(error, it) }
    }

    private fun mapReactionErrorResult(
        error: Throwable,
        pair: Pair<Int, ReactionType?>
    ): Triple<Int, Throwable?, Map<String, Any>> {
        val (index, userReaction) = pair
        // The reaction here comes from getMatchCounts and may be null.
        val map = ReactionMapper.mapReactionError(userReaction, error)
        return Triple(index, error, map)
    }

    override fun getFilteredFeedList(z: Boolean): Single<List<Any>> =
        Single.fromCallable { updateLoadingItem(z) }

    /**
     * true appends a LoadingItem at the end on every call, so two calls add two; false removes
     * each one. Both branches return the live list.
     */
    private fun updateLoadingItem(z: Boolean): MutableList<Any> {
        if (z) {
            items.add(LoadingItem())
        } else {
            items.removeAll { it is LoadingItem }
        }
        return items
    }

    override fun getShareIntent(s: String?): Single<Intent> =
        appSettingsRepository.title
            .flatMap { validateSessionToken(it) }
            .flatMap { createAuthIntentAction(s, it) }

    /**
     * A send failure counts as not sent, so the card moves to NEGATIVE instead of the stream
     * failing. A missing card yields -1 as a value, not as an error.
     */
    override fun getFeedIndex(feedbackText: String): Single<Int> =
        rateAppInteractor.sendFeedback(feedbackText)
            .onErrorReturn { returnFalseOnError(it) }
            .map { applyFeedbackResult(feedbackText, it) }

    private fun returnFalseOnError(error: Throwable): Boolean {
        error.logError()
        return false
    }

    private fun applyFeedbackResult(feedbackText: String, send: Boolean): Int {
        val model = items.firstOrNull { it is RateAppModel } as? RateAppModel ?: return -1
        val index = items.indexOf(model)
        val state = if (send) {
            RateAppState.FEEDBACK_SENT
        } else {
            RateAppState.NEGATIVE
        }

        model.feedbackText = feedbackText
        // isLoading is cleared however the send ended.
        model.isLoading = false
        model.state = state
        return index
    }

    /**
     * Each insert shifts the positions used by the later ones. The header goes to 0, then the
     * rate-app card, then the ad before the first news or banner row, then the subscription card
     * at SUBSCRIBE_POSITION clamped to the size (a 5-row list gets it at 5, the end), then the
     * error card.
     */
    private fun updateFeedItems(i1: Int, e1: Throwable?) {
        if (shouldShowHeader(i1)) {
            items.add(0, BlogCreateItem())
        }
        // An empty list skips everything, even the error card, so a failed load with no rows
        // leaves items empty.
        if (items.isNotEmpty()) {
            if (i1 == 1) {
                notifyRateAppList(items)
                val i = items
                Ads.insertAd(i, "feed", i.indexOfFirst { it is NewsContent || it is BannerAdItem})
                // The ad-free subscription is offered once a first page while ads are not switched off.
                if (!Ads.adsDisabled) items.add(minOf(SUBSCRIBE_POSITION, items.size), SubscribeModel().apply { text = subscribeText })
                if (e1 != null) {
                    items.addItem(CacheModel(e1))
                }
            } else if (e1 != null) {
                items.add(CacheModel(e1))
            }
            // Ad items are spread last, after every card is in place, scanning from the last
            // AdHolder.
            insertBettingItems()
        }
    }

    private fun insertBettingOffer(bettingOffer: BettingCarouselItem) {
        // f0 is found before the checks. The carousel goes before the fourth news row, or at 3
        // when fewer than four news rows exist. It is inserted only when the list has more than
        // three rows, row 3 is not already a carousel, and the remote version check passes.
        val f0 = findFeedItemIndex(items, 3)
        if (RemoteConfig.isVersionInRange() && items.size > 3 && items[3] !is BettingCarouselItem) {
            items.add(if (f0 != -1) f0 else 3, bettingOffer)
        }
    }

    private companion object {
        /** The row the subscription card takes on a first page: after the first few news. */
        const val SUBSCRIBE_POSITION = 7
    }
}
