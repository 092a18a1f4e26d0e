/*
 * Shows a paged news feed for one tag, taken from the intent extras, and routes every user action
 * in it to analytics, navigation, voting or reactions. onCreate wires the toolbar,
 * pull-to-refresh, zero-state view and RecyclerView, then subscribes to three LiveData streams of
 * tagViewModel before the first requestTagFeed call. The first page goes through
 * handleTagFeedState and replaces the list, with ad slots mixed in. Later pages go through
 * handleNewsState and are appended as they are. pagingState and the adapter's item list are the
 * shared state that decides paging, progress style and whether errors show as a full-screen zero
 * state or as a message.
 */
package etalon.sports.ru.tags

import ads4.AdFrequency
import commentdialogs.logCommentsOpen as rememberCommentPath
import ads4.AdHolder
import ads4.AdItem
import ads4.Ads
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity as PollOption
import auth3.startAuthActivity
import browser.PageHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import player.news.withValue
import player.news.withValues
import app.remoteconfig.RemoteConfig
import data.ArticleSource
import app.comments2.LoadState
import app.comments2.PageInfo
import callbacks.ErrorHandler
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.tags.databinding.ActivityTagBinding
import feedback.ActionType
import feedback.ReactionType
import items.NewsItem
import app.model2.Item
import app.model2.PollDescription
import app.ads.nativead.NativeAdInserter
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import app.news.NewsVoteViewModel
import newsdi.newsModule
import app.newsfeed.NewsFeedAdapter
import news.feed.NewsViewHolder
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import notificationdi.notificationModule
import app.notification2.FeedType
import app.notification.access.showNotificationAccessDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import common.R as CommonR
import reaction2.ReactModel
import reaction.ReactionPresenter
import reaction.ReactionView
import reactiondi.reactionDataModule
import reactiondi.reactionModule
import reactions.reactionEvent
import reactions.showReactionError
import source.FeedSource
import app.text.shareNews
import errors.ErrorChecks
import si.LinkOpener
import browser.start
import browser.stop
import browser.setColor
import zerostate.ZeroStateViewHolder
import core.R as CoreR

class TagActivity : BaseActivity(), NotificationTypeHandler, ReactionView {
    private val navProvider: IntentFactory by inject()
    private val tagViewModel: NewsVoteViewModel by viewModel()
    /**
     * The activity itself is passed as the injection parameter, so the notification screen is tied
     * to this instance; its cache is cleared in onDestroy.
     */
    private val notificationScreen: NotificationScreen by inject { parametersOf(this) }
    /**
     * Falls back to an empty string when the extra is missing, and that empty id is still sent to
     * selectTag and to paging requests.
     */
    private val tagId by lazy { intent.extras?.getString("arg_tag_id") ?: "" }
    /**
     * The safe cast yields null for a missing or wrongly typed extra; getScreenParams then sends
     * an empty code.
     */
    private val tagType by lazy { intent.extras?.getSerializable("arg_tag_type") as? TagTypeEnum }
    private val reactionPresenter: ReactionPresenter by inject { parametersOf(this) }
    /**
     * Binds to the view with id ltRoot, so it is only usable once the layout from getLayoutId has
     * been inflated.
     */
    private val viewBinding by viewBinding(ActivityTagBinding::bind, R.id.ltRoot)
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    private var pageHelper: PageHelper? = null
    private val tagTitle by lazy { intent.extras?.getString("arg_tag_title") ?: "" }
    /**
     * Holds the cursor of the last successful page. It is set to null on any load error, which
     * stops further next-page requests until a later load succeeds.
     */
    private var pagingState: PageInfo? = null

    /**
     * Lazy because it needs the bound RecyclerView; its first use is setAdUnit in onCreate, after
     * the layout exists.
     */
    private val nativeAdInserter: NativeAdInserter by lazy {
        NativeAdInserter(
            recyclerView = viewBinding.rvNews,
            screenPlace = "tagfeed",
            mainPreferences = preferences()
        )
    }

    private val newsAdapter: NewsFeedAdapter by lazy {
        // nextListener only asks for the next page when the last page info says more exist,
        // passing its endCursor. A null pagingState makes the request a no-op.
        NewsFeedAdapter(nextListener = {
            pagingState?.let { info ->
                if (info.hasNextPage) tagViewModel.requestTagNextPage(tagId, info.endCursor)
            }
        }, onBrowseListener = { url ->
            trackEvent(AnalyticsEvent.LINK.withValue(url))
            scrollAndReset()
            LinkOpener.open(this, url)
        }, onClickListener = { newsModel ->
            if (newsModel.hasLabel) {
                // An item that has a label flag and a non-empty label opens that label as a URL in
                // the in-app page helper; flagged items with an empty label fall back to the news
                // screen, like unflagged ones.
                if (newsModel.label.isNullOrEmpty()) {
                    openNewsDetail(newsModel)
                } else {
                    openInBrowser(newsModel.label)
                }
            } else {
                openNewsDetail(newsModel)
            }
            scrollAndReset()
        }, onCommentListener = { objectType, newsId, commentPath ->
            rememberCommentPath(this, commentPath)
            openComments(objectType, newsId)
            scrollAndReset()
        }, reactionListener = { typeAction, objectType, objectId, userReaction, reactionCount ->
            reactionPresenter.sendReaction(
                typeAction,
                objectType,
                objectId,
                userReaction,
                reactionCount
            )
        }, onPollListener = { newsId, pollId, optionName, optionId ->
            tagViewModel.vote(newsId, pollId, optionId)
            trackEvent(AnalyticsEvent.POLL_VOTE.withValues(pollId, optionName))
        }, onShareListener = { newsId, title, url ->
            trackEvent(AnalyticsEvent.SHARE_NEWS.withValue(newsId))
            shareNews(title, url)
        }, onScrollViewListener = { ids ->
            trackEvent(AnalyticsEvent.SCROLL_VIEW.withValue(ids))
        })
    }

    /**
     * Used by trackEvent as the context sent with every analytics event from this screen, so all
     * events carry the tag type code and tag id.
     */
    override fun getScreenParams(): Map<String, Any> = ScreenRoute.FEED_TAG.params(
        tagType?.code ?: "", tagId
    )

    override fun getModules(): List<Module> = listOf(
        newsModule,
        reactionModule,
        reactionDataModule,
        notificationModule
    )

    override fun getLayoutId(): Int = R.layout.activity_tag

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegate once here and passing binding into the observers avoids repeated
        // delegate lookups in each callback.
        val binding = viewBinding
        binding.toolbar.run {
            title = tagTitle
            setNavigationOnClickListener { onBackPressed() }
        }
        binding.swipeRefresh.run {
            setColorSchemeColors(ContextCompat.getColor(this@TagActivity, CoreR.color.accent))
            // Pull-to-refresh reloads the first page through the same path as the initial load, so
            // the list is replaced rather than appended.
            setOnRefreshListener { requestTagFeed() }
        }
        pageHelper = PageHelper(this).apply {
            setColor(ContextCompat.getColor(this@TagActivity, CoreR.color.accent))
        }
        zeroViewHolder = ZeroStateViewHolder(
            view = binding.zeroState.root,
            onTryAgainClick = { requestTagFeed() },
            onSendClick = { msg -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(msg)) }
        )
        binding.rvNews.layoutManager = LinearLayoutManager(this)
        binding.rvNews.adapter = newsAdapter
        nativeAdInserter.setAdUnit(RemoteConfig.bannerAdUnit())
        // First-page results replace the list, next-page results are appended, and vote results
        // patch single items. Registering with this activity as owner delivers updates only while
        // it is at least started.
        tagViewModel.tagNews.observe(this) { state ->
            handleTagFeedState(binding, state)
        }
        tagViewModel.tagNextPage.observe(this) { state ->
            handleNewsState(binding, state)
        }
        tagViewModel.voteResult.observe(this) { state ->
            handleVoteResult(binding, state)
        }
        // Called last, so the observers and adapter are in place before the first state arrives.
        requestTagFeed()
    }

    override fun onDestroy() {
        notificationScreen.clearCache()
        reactionPresenter.clearCache()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad inserter is stopped before super.onPause and restarted after super.onResume, so
        // it only runs while the screen is in the foreground.
        nativeAdInserter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        nativeAdInserter.start()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        pageHelper?.start()
    }

    override fun onStop() {
        pageHelper?.stop()
        // Flushes any news ids seen since the last report, so views are not lost when the screen
        // leaves the foreground.
        scrollAndReset()
        super.onStop()
    }

    private fun showProgress(isProgress: Boolean) {
        when {
            // With items already shown, progress appears as a list footer so the content stays
            // visible; on an empty list the full-screen progress view is used instead.
            !newsAdapter.items.isNullOrEmpty() -> newsAdapter.setLoadingFooter(isProgress)
            else -> viewBinding.progress.setVisibility(if (isProgress) View.VISIBLE else View.GONE)
        }
    }

    private fun requestTagFeed() {
        // Always asks for the first page of the tag; paging beyond it goes through
        // requestTagNextPage in the adapter's nextListener.
        tagViewModel.selectTag(tagId, FeedSource.TAG)
    }

    private fun showError(state: ArticleSource<*>) {
        // Used when items are already on screen, so a failed load is reported without replacing
        // the list. The clearState callback runs onRefreshComplete.
        ErrorChecks.show(
            context = this,
            state = state,
            errorServerEvent = { trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(it)) },
            errorNetworkEvent = { trackEvent(AnalyticsEvent.ERROR_NETWORK.event()) },
            clearState = { onRefreshComplete() }
        )
    }

    private fun onRefreshComplete() {
        scrollAndReset()
        startAuthActivity(viewBinding.ltRoot, true)
    }

    /**
     * isAlarm true means a failed load with nothing to show, and the zero-state view is chosen by
     * the error kind; network errors show the network variant and other errors the server variant.
     * Any other call hides the zero state.
     */
    private fun showStateViews(state: ArticleSource<*>, isAlarm: Boolean) {
        when {
            isAlarm -> {
                state.error?.let { error ->
                    ErrorChecks.check(error, object : ErrorHandler {
                        override fun onConnectionError() {
                            zeroViewHolder.showNetworkError()
                        }

                        override fun onError() {
                            error.message
                        }

                        override fun onOther() {}
                    })
                }
                state.error?.let { error ->
                    ErrorChecks.check(error, object : ErrorHandler {
                        override fun onError() {
                            error.message
                            zeroViewHolder.showServerError(state.error)
                        }

                        override fun onOther() {}

                        override fun onConnectionError() {}
                    })
                }
            }

            else -> zeroViewHolder.hide()
        }
    }

    /**
     * Appends the mapped page to the current items without adding ad slots, unlike showTagFeed,
     * which rebuilds the whole list.
     */
    private fun submitTagFeed(items: List<NewsEntity>) {
        val itemList = newsAdapter.items.orEmpty().toMutableList()
        itemList.addAll(tagViewModel.mapNewsList(items))
        newsAdapter.setItems(itemList)
    }

    /**
     * Replaces the adapter contents with the first page. Ad slots are only added when ads are
     * enabled and the remote version check is false.
     */
    private fun showTagFeed(items: List<NewsEntity>) {
        val itemList = tagViewModel.mapNewsList(items).toMutableList()
        val adFrequency = AdFrequency.forType(RemoteConfig.getCountryCode())
        val adapter = newsAdapter
        val result: List<Any>
        if (Ads.adsEnabled && !RemoteConfig.isVersionInRange()) {
            // Insert an ad placeholder each time the configured number of news items has passed,
            // counting from the last ad already in the list.
            var newsIndex = itemList.indexOfLast { it is AdItem }.takeIf { it != -1 } ?: 0
            val withAds = ArrayList<Any>()
            var newsSinceAd = 0
            for (index in itemList.indices) {
                // Only news items move the counters; other item types are copied through without
                // affecting ad spacing. For example, if bannersFor returns 3, items N0 to N5
                // become N0, N1, N2, ad, N3, N4, N5: the check is made before each news item is
                // counted, so the ad is placed ahead of the fourth one.
                if (itemList[index] is NewsItem && index >= newsIndex) {
                    if (newsSinceAd == adFrequency.bannersFor(newsIndex)) {
                        withAds.add(AdItem())
                        newsSinceAd = 0
                    }
                    newsIndex++
                    newsSinceAd++
                }
                withAds.add(itemList[index])
            }
            result = withAds
        } else {
            result = itemList.toList()
        }
        adapter.setItems(result)
    }

    private fun applyReaction(react: ReactModel, userReaction: ReactionType, reactionCount: Int) {
        // The item is found by the reaction object id, so only a matching news entry in the
        // adapter has its count and user reaction changed.
        newsAdapter.updateReactionCount(userReaction, react.objectID, reactionCount)
    }

    private fun applyUserReaction(reactionId: String, userReaction: ReactionType) {
        newsAdapter.updateReaction(userReaction, reactionId)
    }

    private fun handleVoteResult(
        binding: ActivityTagBinding,
        state: ArticleSource<PollOption>
    ) {
        when (state.status) {
            LoadState.SUCCESS -> {
                // Both the chosen option and the request input must be present; the news id from
                // the input finds the adapter position, and a missing id or item skips the update
                // silently.
                safeLet(state.data, state.inputData) { option, inputData ->
                    newsIdOf(inputData)?.let { newsId ->
                        positionOfNews(newsId)?.let { position ->
                            (newsAdapter.items.orEmpty()[position] as Item).structuredDescription
                                .firstOrNull { it is PollDescription }
                                ?.let { (it as PollDescription).voteInfo?.votedOption = tagViewModel.mapPollOption(option) }
                            // The poll description is changed in place, so the row must be told to
                            // redraw for the vote to show.
                            newsAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            LoadState.ERROR -> {
                // The poll is released only on a row that is currently laid out, because
                // findViewHolderForAdapterPosition returns null for positions without a bound view
                // holder.
                state.inputData?.let { inputMap ->
                    newsIdOf(inputMap)?.let { newsId ->
                        positionOfNews(newsId)?.let { position ->
                            (binding.rvNews.findViewHolderForAdapterPosition(
                                position
                            ) as? NewsViewHolder)?.releasePoll()
                        }
                    }
                }
                state.error?.let { error ->
                    error.message?.let { errorMessage ->
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Reads the news id the view model stored with the vote request; a missing or non-string value
     * gives null.
     */
    private fun newsIdOf(inputData: Map<Any, Any?>): String? = inputData["newsId"] as? String

    private fun indexOfNews(newsId: String): Int =
        newsAdapter.items.orEmpty().indexOfFirst { it is Item && it.id == newsId }

    /**
     * Turns the -1 "not found" result into null so callers can chain with let.
     */
    private fun positionOfNews(newsId: String): Int? = indexOfNews(newsId).takeIf { it != -1 }

    private fun scrollAndReset() {
        // Sends the accumulated ids as one event and then clears them, so the same views are not
        // reported again on the next flush.
        if (newsAdapter.getViewedNewsIds().isNotEmpty()) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.withValue(newsAdapter.getViewedNewsIds()))
            newsAdapter.clearViewedNewsIds()
        }
    }

    private fun handleTagFeedState(
        binding: ActivityTagBinding,
        state: ArticleSource<List<NewsEntity>>?
    ) {
        // A null state, such as an unset LiveData value, is ignored.
        state ?: return
        when (state.status) {
            LoadState.SUCCESS -> {
                // The page info is stored before the list is shown, so a nextListener call
                // triggered while binding the new items already sees the new cursor.
                pagingState = state.pageInfo
                binding.swipeRefresh.isRefreshing = false
                showProgress(false)
                showStateViews(state, false)
                state.data?.let(::showTagFeed)
            }

            LoadState.ERROR -> {
                pagingState = null
                showProgress(false)
                // An error shows as a full-screen state only when nothing is listed yet; otherwise
                // the current items stay and a message is shown.
                if (newsAdapter.items.orEmpty().isEmpty()) {
                    showStateViews(state, true)
                } else {
                    showError(state)
                }
                binding.swipeRefresh.isRefreshing = false
            }

            LoadState.EMPTY -> {
                showProgress(false)
                showStateViews(state, false)
                binding.swipeRefresh.isRefreshing = false
            }

            LoadState.LOADING -> {
                showStateViews(state, false)
                // Avoids a second spinner when the load was started by pull-to-refresh, which
                // already shows its own indicator.
                if (!binding.swipeRefresh.isRefreshing) {
                    showProgress(true)
                }
            }

            else -> Unit
        }
    }

    /**
     * Mirrors handleTagFeedState for next-page results, except that success appends items through
     * submitTagFeed.
     */
    private fun handleNewsState(
        binding: ActivityTagBinding,
        state: ArticleSource<List<NewsEntity>>?
    ) {
        state ?: return
        when (state.status) {
            LoadState.SUCCESS -> {
                pagingState = state.pageInfo
                binding.swipeRefresh.isRefreshing = false
                showProgress(false)
                showStateViews(state, false)
                state.data?.let(::submitTagFeed)
            }

            LoadState.ERROR -> {
                pagingState = null
                showProgress(false)
                if (newsAdapter.items.orEmpty().isEmpty()) {
                    showStateViews(state, true)
                } else {
                    showError(state)
                }
                binding.swipeRefresh.isRefreshing = false
            }

            LoadState.EMPTY -> {
                showProgress(false)
                showStateViews(state, false)
                binding.swipeRefresh.isRefreshing = false
            }

            LoadState.LOADING -> {
                showStateViews(state, false)
                if (!binding.swipeRefresh.isRefreshing) {
                    showProgress(true)
                }
            }

            else -> Unit
        }
    }

    companion object

    private fun openComments(objectType: ObjectType, id: String) {
        startActivity(navProvider.getCommentsIntent(objectType, id))
    }

    private fun openInBrowser(url: String?) {
        if (url != null) {
            pageHelper?.openUrl(url)
        }
    }

    private fun openNewsDetail(model: Item) {
        // Passes the item's photo URL and label flags with the id, so the detail screen receives
        // them along with the request to open it.
        startActivity(navProvider.getNewsIntent(model.id, model.buildPhotoLabel()))
    }

    /**
     * The third label flag is true only for items with a label flag and a non-empty label, the
     * same condition onClickListener uses to open the label in the page helper instead of this
     * detail screen.
     */
    private fun Item.buildPhotoLabel(): PhotoLabelModel = PhotoLabelModel(
        photo?.url,
        LabelModel(
            isAdvertisement,
            isUgc,
            hasLabel && !label.isNullOrEmpty(),
            url
        )
    )

    override fun showReaction(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        reactionCount: Int
    ) {
        // The adapter is updated first, and the notification selection only follows a RATE action
        // on a news object.
        applyReaction(react, userReaction, reactionCount)
        if (typeAction == ActionType.RATE && type == ObjectType.NEWS) {
            notificationScreen.selectType(FeedType.NEWS)
        }
        trackEvent(reactionEvent(typeAction, react, "content"))
    }

    /**
     * The type argument is not used; every call shows the same access dialog, and its callback
     * turns chat notifications on.
     */
    override fun onTypeSelected(type: FeedType) {
        showNotificationAccessDialog(this, CommonR.string.notification_access_likes, "news_like") {
            notificationScreen.setChatNotification(true)
        }
    }

    override fun showError(
        messageId: String,
        userReaction: ReactionType,
        error: Throwable,
        type: ObjectType
    ) {
        // Applies the given reaction to the item whose id is messageId, then shows the
        // reaction-specific error and the general error handling, whose clear callback runs
        // onRefreshComplete.
        applyUserReaction(messageId, userReaction)
        showReactionError(userReaction, this, error)
        ErrorChecks.showError(
            this,
            error,
            { trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(it)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.event()) },
            { onRefreshComplete() }
        )
    }
}
