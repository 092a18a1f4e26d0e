package app.feed2

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.news3.NewsContent
import app.ui.binding3.FeedListBinding
import base.PropertyTracker
import etalon.sports.ru.billing.ui.PaidSubscriptionActivity
import feedback.ActionType
import org.koin.android.ext.android.inject
import rateapp.rateApp

/**
 * Base of the feed tabs: a refreshable list that the screen's [feedPresenter] fills and pages.
 * Subclasses name the presenter, how a content item opens and where the feed's ads go.
 */
abstract class FeedFragment : BaseFragment(), FeedView, PropertyTracker {

    abstract val feedPresenter: FeedPresenterContract

    /** The ad place of this feed's banners. */
    open val feedAdPlace: String = ""

    protected val router: IntentFactory by inject()

    private var binding: FeedListBinding? = null

    private val adapter by lazy {
        FeedAdapter(
            onBrowseListener = { url -> startActivity(router.getUrlIntent(url)) },
            onNewsClickListener = { openContent(it) },
            onBlogPostClickListener = { openContent(it) },
            onCommentListener = { type, id, _ -> startActivity(router.getCommentsIntent(type, id)) },
            reactionListener = { action, type, id, reaction, position ->
                feedPresenter.sendReaction(action, type, id, reaction, position)
            },
            onPollListener = { objectId, pollId, optionTitle, optionId ->
                trackEvent(AnalyticsEvent.POLL_VOTE.buildPair(pollId, optionTitle))
                feedPresenter.refreshFeedPoll(objectId, pollId, optionId)
            },
            onNotifyListener = { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(text)) },
            onShareListener = { id, title, url ->
                trackEvent(AnalyticsEvent.SHARE_NEWS.buildSingle(id))
                startActivity(router.getShareIntent(title, url))
            },
            onUserClickListener = { userId -> startActivity(router.getProfileIntent(userId)) },
            onComplaintBlogPost = {},
            onRemoveBlogPost = { removeContent(it) },
            onCreateOrEditBlogPost = { feedPresenter.openEditor(it) },
            onBanUser = {},
            isUserContent = { false },
            isModerator = { false },
            onOpenPopupMenuListener = {},
            onClosePopupMenuListener = {},
            getBannerAdPlace = { feedAdPlace },
            analyticsEvent = { showScreenData(it) },
            buySubscribeListener = { startActivity(Intent(requireContext(), PaidSubscriptionActivity::class.java)) },
            onOpenBookmakerListener = { url -> startActivity(router.getUrlIntent(url)) },
            rateAppListener = { feedPresenter.loadRateAppInfo() },
            feedbackListener = { feedPresenter.rateAppNo() },
            onCloseListener = { feedPresenter.loadFeed() },
            onShowListener = { feedPresenter.showRateApp() },
            sendFeedbackListener = { feedPresenter.sendFeedback(it) },
            fakeUserBanListener = {},
            fakeUserReportListener = {},
            onScrollViewListener = { ids -> trackEvent(AnalyticsEvent.SCROLL_VIEW.buildSingle(ids.toList())) },
        )
    }

    override fun trackProperties(properties: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    /** Opens a news item or a blog post of the feed. */
    abstract fun openContent(model: NewsContent)

    open fun removeContent(objectId: String) {
        feedPresenter.deleteObject(objectId)
    }

    /** Shows a content item's banner text in place of opening it. */
    fun setBannerText(text: String) {
        showMessage(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FeedListBinding.bind(view).also { binding = it }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val last = manager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                if (last && feedPresenter.canLoadMore() && !feedPresenter.isAllFeedLoaded()) {
                    feedPresenter.refreshFeed()
                }
            }
        })
        binding.refresh.setOnRefreshListener {
            trackEvent(AnalyticsEvent.PTR.buildNoArg())
            feedPresenter.loadInitialFeed()
        }
        feedPresenter.loadInitialFeed()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        feedPresenter.clearJobs()
        super.onDestroy()
    }

    override fun showItems(items: List<Any>) {
        binding?.progress?.visibility = View.GONE
        adapter.updateItems(items)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.refresh?.isRefreshing = isRefreshing
    }

    override fun trackEvent(type: ActionType, data: Map<String, Any>) {
        trackEvent(data)
    }

    /** After a positive rating the presenter hands over the store's app id: its page opens. */
    override fun showTitle(title: String) {
        context?.rateApp(title)
    }

    /** The item at [count] changed (a vote, a rating, the rate-app card). */
    override fun showCount(count: Int) {
        adapter.onItemChanged(count)
    }

    override fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showFeedError(isError: Boolean, throwable: Throwable?) {
        binding?.refresh?.isRefreshing = false
        if (isError) throwable?.message?.let(::showMessage)
    }

    override fun removeItem(index: Int) {
        adapter.onItemRemoved(index)
    }
}
